/*
 * Applies the user's stored colours, gradients, icons and layout choices to a chat screen, and
 * wires up chat locking, per-chat privacy switches and extra action menus. The activity calls the
 * after_* hooks during its lifecycle, and row and view binders call the other public methods while
 * they build chat rows, popups and panels. after_onStart records the activity and current jid,
 * rebuilds the set of deleted-message ids and may launch a lock screen with request code 717.
 * after_onActivityResult keeps or finishes the chat depending on the code that comes back, and
 * after_onDestroy clears the per-chat state. after_onResume caches colours and bubble layout flags
 * in static fields that later row-binding calls read, so those calls rely on a prior resume. Many
 * helpers treat -11 from others.getColor as "no colour stored" and then leave the view as it is.
 */
package com.lorsaria.chatcustomize;

import wa.ChatRowHolder;
import wa.ResourceDrawables;
import wa.MediaMessage;
import wa.FMessageWrapper;
import wa.FileUriHelper;
import wa.JidDataHolder;
import wa.RoundedBottomSheet;
import wa.ConversationRow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import helpers.ToastHelper;

import com.lorsaria.ContactShareListener;
import com.lorsaria.ImagePickListener;
import com.lorsaria.DocPickListener;
import com.lorsaria.AudioPickListener;
import com.lorsaria.ContactPickListener;
import com.lorsaria.ChatInfoListener;
import com.lorsaria.youbasha.others;
import com.lorsaria.youbasha.task.YTranslate;
import com.lorsaria.youbasha.task.utils;
import com.lorsaria.youbasha.ui.activity.CallsPrivacy;
import com.lorsaria.youbasha.ui.activity.SwipeBackController;
import com.lorsaria.youbasha.ui.activity.specPrivacy;
import com.lorsaria.youbasha.ui.lockV2.LockOptions;
import com.lorsaria.youbasha.ui.lockV2.LockUtils;
import com.whatsapp.MediaData;
import com.whatsapp.jid.UserJid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

/**
 * Holds only static state and methods. It shares its simple name with the
 * com.lorsaria.Conversation activity, which is why that type is always written fully qualified
 * here.
 */
public abstract class Conversation {

    /**
     * Raw set of ids from dep.getDeletedJids for the current chat. It stays null until the first
     * after_onStart, which is why loadDeletedMessages checks it before adding.
     */
    static HashSet deletedMsgs;
    /**
     * Input-entry background captured by checkEntryBK and reused for later calls. after_onDestroy
     * clears it so the next chat captures its own view's drawable.
     */
    private static Drawable entryBackground;
    /**
     * Raw jid text from updateCurrentJid. showCopyDialog reads it, and it is nulled on destroy.
     */
    static String chatJid;
    /**
     * Set by bindContactName and used as the title argument in showCopyDialog. It is null until a
     * name view has been bound.
     */
    private static String contactName;
    /**
     * Fixed at class load. It decides which side of the photo gets bubbleMarginPx in the bubble
     * layout params.
     */
    private static boolean isRtl;
    private static int bubbleMarginPx;
    /**
     * Built lazily in after_onResume only while the bubble layout is enabled; null until then.
     */
    private static LinearLayout.LayoutParams leftBubbleParams;
    private static LinearLayout.LayoutParams rightBubbleParams;
    private static LinearLayout.LayoutParams weightParams;
    /**
     * True only when a photo side is shown and custom bubble size is off, and never true in
     * groups. getBubbleMargin and getBubbleWidth return their inputs unchanged while it is false.
     */
    private static boolean bubbleLayoutEnabled;
    /**
     * Extra margin that getBubbleMargin adds when a row holds a tagged photo view.
     */
    private static int bubbleOffsetPx;
    /**
     * Created in after_onStart only when swipe-back is enabled. It is nulled on destroy of the
     * tracked activity and exposed through getswp.
     */
    private static SwipeBackController swipeBackController;
    /**
     * Per-side photo flags read by loadContactImage. after_onResume forces both to false for
     * groups.
     */
    private static boolean showPhotoLeft, showPhotoRight, customBubbleSize;
    /**
     * Edge length for the in-bubble photo: the stored size when custom size is on, otherwise 36 in
     * dimenInDP units.
     */
    private static int bubbleSizePx;
    private static int photoContainerId, photoViewId, photoButtonId;
    /**
     * Result code of the last lock screen (request 717), or -1 when there is none. While it equals
     * the current jid's hashCode, after_onStart does not relaunch the lock. after_onDestroy resets
     * it, so reopening the chat asks again.
     */
    private static int lastResultCode = -1;
    /**
     * Initial defaults only. after_onResume passes the current value as the fallback, so a colour
     * that later disappears from preferences keeps the last value read, not this default.
     */
    private static int titleColor = ColorStore.getDefaultBubbleColor();
    private static int subtitleColor = ColorStore.getDefaultChatBubbleDateColor();
    private static int chatBackgroundColor = ColorStore.getDefaultBubbleColor();
    /**
     * Read once when the class loads, so later preference changes are not seen until the process
     * restarts. -11 means unset and makes applyColorFilter skip.
     */
    private static int defaultFilterColor = others.getColor(decodeText("").intern(), -11);
    private static int highlightFilterColor = others.getColor(decodeText("").intern(), -11);

    /**
     * Current chat activity, set on start and resume. Most helpers dereference it without a check,
     * so they must run between after_onStart and after_onDestroy.
     */
    public static com.lorsaria.Conversation activity;
    private static int titleViewId;
    private static int subtitleViewId;
    private static int countViewId;
    private static final int iconContainerId;
    private static final int aboutViewId;
    private static final int backgroundViewId;

    static {
        // Every view id below is resolved by name once at class load with the same type string.
        // The ids stay fixed for the life of the process.
        String idType = decodeText("").intern();
        titleViewId = yo.getID(decodeText("").intern(), idType);
        subtitleViewId = yo.getID(decodeText("").intern(), idType);
        countViewId = yo.getID(decodeText("").intern(), idType);
        iconContainerId = yo.getID(decodeText("").intern(), idType);
        aboutViewId = yo.getID(decodeText("").intern(), idType);
        backgroundViewId = yo.getID(decodeText("").intern(), idType);
        photoViewId = yo.getID(decodeText("").intern(), idType);
        photoButtonId = yo.getID(decodeText("").intern(), idType);
        photoContainerId = yo.getID(decodeText("").intern(), idType);
        String extraType = decodeText("").intern();
        yo.getID(decodeText("").intern(), extraType);
        yo.getID(decodeText("").intern(), extraType);
        isRtl = utils.isArabic();
        // Gap between the photo and the bubble, applied on the inner side according to isRtl.
        bubbleMarginPx = utils.dimenInDP(6);
        utils.dimenInDP(10);
        leftBubbleParams = null;
        rightBubbleParams = null;
        weightParams = null;
        yo.getID(decodeText("").intern(), idType);
        yo.getID(decodeText("").intern(), idType);
        bubbleOffsetPx = utils.dimenInDP(32);
    }


    /**
     * Outgoing and incoming messages each read their own colour key, and both fall back to the
     * default bubble date colour. setChatDateColor, doc_paintDetails and paintForwarded share this
     * method.
     */
    private static int getChatBubbleTextColor(FMessageWrapper msg) {
        int defaultColor = ColorStore.getDefaultChatBubbleDateColor();
        String colorKey = msg.messageKey.fromMe
                ? decodeText("").intern()
                : decodeText("").intern();
        return others.getColor(colorKey, defaultColor);
    }

    /**
     * Makes the clip frame transparent for any of the five listed entry styles. Colour 0 is ARGB
     * with alpha 0. For other styles it uses the stored gradient if there is one, otherwise the
     * stored solid colour or the default entry background.
     */
    public static void BGClip(FrameLayout layout) {
        String entry = whichEntry();
        int color;
        if (!entry.equals(decodeText("").intern())
                && !entry.equals(decodeText("").intern())
                && !entry.equals(decodeText("").intern())
                && !entry.equals(decodeText("").intern())
                && !entry.equals(decodeText("").intern())) {
            String colorKey = decodeText("").intern();
            // A gradient takes priority and returns early, so setBackgroundColor below never
            // replaces it.
            if (shp.getIsGradiet(colorKey)) {
                layout.setBackground(shp.getGradientDrawable(colorKey));
                return;
            }
            color = others.getColor(colorKey, ColorStore.getDefaultConversationEntryBackground());
        } else {
            color = 0;
        }
        layout.setBackgroundColor(color);
    }

    /**
     * Does nothing without a live activity or when no solid colour is stored (-11). runOnUiThread
     * runs the task at once when called on the UI thread and queues it otherwise.
     */
    public static void ModChatColor(ChatRowHolder holder) {
        if (Conversation.activity == null) {
            return;
        }
        String colorKey = decodeText("").intern();
        Runnable runnable;
        if (shp.getIsGradiet(colorKey)) {
            // The trailing integer selects behaviour inside the task types. Gradient and solid
            // paths pass different values.
            runnable = new ChatGradientTask(holder, colorKey, 1);
        } else {
            int color = others.getColor(colorKey, -11);
            if (color == -11) {
                return;
            }
            runnable = new ChatColorTask(holder, color, 0);
        }
        Conversation.activity.runOnUiThread(runnable);
    }

    /**
     * Adds four action items, each only if findItem does not already see its id, so repeated calls
     * on the same menu do not duplicate them. Listeners are bound only when an item is first
     * created, so they keep the collection passed on that call.
     */
    public static void addConvoActionMenu(Menu menu, Map<Number, MenuItem> map, Collection<FMessageWrapper> collection) {
        if (menu != null && map != null && collection != null) {
            int size = collection.size();
            boolean single = size == 1;
            String idType = decodeText("").intern();
            int id = yo.getID(decodeText("").intern(), idType);
            MenuItem item = menu.findItem(id);
            if (item == null) {
                item = menu.add(0, id, 0, yo.getString(decodeText("").intern()));
                item.setIcon(yo.getDrawableId(decodeText("").intern()));
                map.put(1, item);
                item.setOnMenuItemClickListener(new ConvoActionMenuListener(collection, 0));
            }
            // The first action shows only for multi-selection. For example, three selected
            // messages make it visible and one selected message hides it.
            item.setVisible(size > 1);
            int id1 = yo.getID(decodeText("").intern(), idType);
            if (menu.findItem(id1) == null) {
                MenuItem newItem = menu.add(0, id1, 0, yo.getString(decodeText("").intern()));
                newItem.setIcon(yo.getDrawableId(decodeText("").intern()));
                map.put(1, newItem);
                newItem.setOnMenuItemClickListener(new ConvoActionMenuListener(collection, 1));
            }
            int id2 = yo.getID(decodeText("").intern(), idType);
            if (menu.findItem(id2) == null) {
                MenuItem newItem = menu.add(0, id2, 0, yo.getString(decodeText("").intern()));
                newItem.setIcon(yo.getDrawableId(decodeText("").intern()));
                map.put(1, newItem);
                newItem.setOnMenuItemClickListener(new ConvoActionMenuListener(collection, 2));
            }
            int id3 = yo.getID(decodeText("").intern(), idType);
            MenuItem lastItem = menu.findItem(id3);
            if (lastItem == null) {
                lastItem = menu.add(0, id3, 0, yo.getString(decodeText("").intern()));
                map.put(1, lastItem);
                lastItem.setOnMenuItemClickListener(new ConvoActionMenuListener(collection, 3));
            }
            // The last action shows only when exactly one message is selected. The two middle
            // items keep whatever visibility they already have.
            lastItem.setVisible(single);
        }
    }

    /**
     * Handles only the lock screen launched with code 717 from after_onStart. A result equal to
     * the current jid's hashCode counts as passing and is stored. Any other code, for example 0,
     * closes the chat.
     */
    public static void after_onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 717) {
            lastResultCode = resultCode;
            if (resultCode != yo.getCurr_sJid().hashCode()) {
                activity.finish();
            }
        }
    }

    /**
     * Lock state and cached views are cleared for any conversation being destroyed. The static
     * activity and swipe controller are cleared only when the destroyed instance is the tracked
     * one, so a newer chat that started earlier keeps its reference.
     */
    public static void after_onDestroy(com.lorsaria.Conversation conversation) {
        lastResultCode = -1;
        entryBackground = null;
        chatJid = null;
        if (activity == conversation) {
            activity = null;
            swipeBackController = null;
        }
    }

    /**
     * Order matters here. The activity and jid must be set before the lock check and before any
     * view lookups, because findViewInActivity and tintIconById read the static activity.
     */
    public static void after_onStart(com.lorsaria.Conversation activity) {
        if (activity == null) return;
        Conversation.activity = activity;
        updateCurrentJid();
        // A fresh set on each start drops ids from the previously opened chat before this chat's
        // ids are loaded.
        deletedMsgs = new HashSet<>();
        loadDeletedMessages();
        String jid = yo.getCurr_sJid();
        // Launches the lock screen only for a locked jid that has not already passed the lock in
        // this activity's lifetime. The check compares lastResultCode with the jid hash.
        if (LockUtils.isJIDLocked(jid) && lastResultCode != yo.getCurr_sJid().hashCode()) {
            LockOptions options = new LockOptions();
            options.setJID(jid).setConversation(true).setJustCloseAfterSuccess(true).setPassedIntent(null).setChangePass(false).setDisableLock(false);
            Class type = LockUtils.getLockTypeByJID(jid);
            // If no lock screen class is registered for the jid, no lock screen is shown and the
            // chat stays open.
            if (type != null) {
                Intent intent = new Intent(yo.getCtx(), type);
                intent.putExtra(decodeText("").intern(),
                        options.getBundle());
                // SINGLE_TOP lets a lock activity already on top receive the intent again instead
                // of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivityForResult(intent, 717);
            }
        }
        // Entry tinting is best-effort. A missing or non-image view throws and is ignored, and the
        // rest of the setup still runs.
        try {

            int entryBgColor = others.getColor(decodeText("").intern(), ColorStore.getDefaultConversationEntryBackground());

            if (entryBackground != null) {
                // MULTIPLY darkens the drawable's own pixels by the chosen colour rather than
                // replacing them, so the shape's shading stays visible.
                entryBackground.setColorFilter(entryBgColor, PorterDuff.Mode.MULTIPLY);
            }

            Drawable entryIcon = ((ImageView) findViewInActivity(decodeText("").intern())).getDrawable();
            if (entryIcon != null) {
                entryIcon.setColorFilter(entryBgColor, PorterDuff.Mode.MULTIPLY);
            }
        } catch (Exception ignored) {}

        String idType = decodeText("").intern();
        FrameLayout bgClip = Conversation.activity.findViewById(yo.getID(decodeText("").intern(), idType));
        // Passes the frame straight to BGClip, which calls setBackground on it without a null
        // check, so the frame must exist in the layout.
        BGClip(bgClip);

        String firstIconKey = decodeText("").intern();
        String headerColorKey = decodeText("").intern();
        // The first icon uses the header colour key, and the others below use the icons colour
        // key. The second icon is tinted twice, and the later call's colour is the one that stays.
        tintIconById(firstIconKey, headerColorKey);
        String secondIconKey = decodeText("").intern();
        String iconsColorKey = decodeText("").intern();
        tintIconById(secondIconKey, iconsColorKey);
        tintIconById(secondIconKey, decodeText("").intern());
        tintIconById(decodeText("").intern(), iconsColorKey);
        tintIconById(decodeText("").intern(), iconsColorKey);
        tintIconById(decodeText("").intern(), iconsColorKey);
        tintIconById(decodeText("").intern(), iconsColorKey);
        tintIconById(decodeText("").intern(), iconsColorKey);
        tintIconById(decodeText("").intern(), iconsColorKey);
        tintIconById(decodeText("").intern(), iconsColorKey);
        tintIconById(decodeText("").intern(), iconsColorKey);
        // The style preference must hold a decimal integer string, otherwise parseInt throws out
        // of after_onStart, because this line is not inside a try.
        int curr = Integer.parseInt(shp.getPrefString(decodeText("").intern(), decodeText("").intern()));
        // For style 9 the last two icons take the icons colour instead of the header colour.
        if (curr == 9) headerColorKey = iconsColorKey;
        tintIconById(decodeText("").intern(), headerColorKey);
        tintIconById(decodeText("").intern(), headerColorKey);
        try {
            ImageView backBtn = (ImageView) ((LinearLayout) findViewInActivity(decodeText("").intern())).getChildAt(0);
            // The back arrow is assumed to be child 0 of the named layout. SRC_IN keeps only the
            // arrow's shape and fills it with the colour.
            backBtn.getDrawable().setColorFilter(yo.mainpagercolor(), PorterDuff.Mode.SRC_IN);
        } catch (Exception ignored) {}
        ViewGroup customView = (ViewGroup) findViewInActivity(decodeText("").intern());
        // The default -1 is 0xFFFFFFFF, opaque white.
        int headerTextColor = shp.prefs.getInt(decodeText("").intern(), -1);
        // Unlike the status view below, the title is not checked for null, so a missing title
        // stops the rest of after_onStart.
        TextView title = customView.findViewById(freqids.getId(decodeText("").intern()));
        title.setTextColor(headerTextColor);
        title.post(new TextPostTask(title, 0));
        TextView status = customView.findViewById(yo.getID(decodeText("").intern(), idType));
        if (status != null) {
            status.setTextColor(headerTextColor);
        }
        // When the global profile-picture option is on, the avatar view in the header is removed
        // from layout.
        if (yo.PicProf()) {
            ViewGroup picView = (ViewGroup) findViewInActivity(decodeText("").intern());
            if (picView != null) {
                picView.setVisibility(View.GONE);
            }
        }

        YTranslate.init();
        others.setStatusNavBar(activity);
        // The controller is built only when swipe-back is enabled. Otherwise it keeps its previous
        // value, and getswp returns that value.
        if (isSwipeBackEnabled()) {
            swipeBackController = new SwipeBackController(Conversation.activity);
            utils.modifyActivityForSwipeBack(Conversation.activity);
        }
    }

    public static void showLockOptions() {
        // Uses the static activity, so it needs a live chat screen.
        showLockDialog(activity, yo.getCurr_sJid());
    }

    public static boolean isConversationPrivate() {
        // The only caller of decodeTextAlt, which uses a different key set from decodeText.
        return shp.getBooleanPriv(decodeTextAlt(""));
    }

    /**
     * Recomputes the jid, colours and bubble layout flags on each resume. Row binders that call
     * setCPic, getBubbleMargin and setCInPicResize read what is set here.
     */
    public static void after_onResume(com.lorsaria.Conversation activity) {
        if (activity == null) return;
        Conversation.activity = activity;
        updateCurrentJid();
        loadDeletedMessages();
        // The fallback is the previous value, so these fields only change when a stored colour
        // exists.
        titleColor = others.getColor(decodeText("").intern(), titleColor);
        subtitleColor = others.getColor(decodeText("").intern(), subtitleColor);
        chatBackgroundColor = others.getColor(decodeText("").intern(), chatBackgroundColor);
        boolean isGroup = yo.getGroupBoolean();
        showPhotoRight = !isGroup && shp.getBoolean(decodeText("").intern());
        showPhotoLeft = !isGroup && shp.getBoolean(decodeText("").intern());
        customBubbleSize = shp.getBoolean(decodeText("").intern(), false);
        // For example, photos on the left only with custom size off gives true. Custom size on
        // gives false whatever the photo settings are.
        bubbleLayoutEnabled = !customBubbleSize && (showPhotoLeft || showPhotoRight);
        if (isGroup) {
            customBubbleSize = false;
            bubbleLayoutEnabled = false;
        }
        int bubbleSizePref = shp.getPrefInt(decodeText("").intern(), 36);
        // With custom size on and a stored 48, the size becomes dimenInDP(48). With custom size
        // off the stored value is ignored and 36 is used.
        bubbleSizePx = customBubbleSize ? utils.dimenInDP(bubbleSizePref) : utils.dimenInDP(36);
        Integer.parseInt(shp.getPrefString(decodeText("").intern(), decodeText("").intern()));
        if (bubbleLayoutEnabled) {
            // Each params object is built only when null, so it keeps the size and margin side
            // from the first resume that enabled the layout. Later size changes do not reach it.
            if (weightParams == null) {
                weightParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                weightParams.weight = 1.0F;
            }

            if (leftBubbleParams == null) {
                leftBubbleParams = new LinearLayout.LayoutParams(bubbleSizePx, bubbleSizePx);
                // In right-to-left layouts the margin goes on the opposite side so that the gap
                // still falls between the photo and the bubble.
                if (isRtl) {
                    leftBubbleParams.leftMargin = bubbleMarginPx;
                } else {
                    leftBubbleParams.rightMargin = bubbleMarginPx;
                }
            }
            if (rightBubbleParams == null) {
                rightBubbleParams = new LinearLayout.LayoutParams(bubbleSizePx, bubbleSizePx);
                if (isRtl) {
                    rightBubbleParams.rightMargin = bubbleMarginPx;
                } else {
                    rightBubbleParams.leftMargin = bubbleMarginPx;
                }
            }
        }
    }

    /**
     * For the entry id, the activity's entry background is captured once, tinted, cached and
     * returned for later calls. For other ids, or when capture fails, the drawable passed in is
     * tinted and returned.
     */
    public static Drawable checkEntryBK(Object obj, int id, Drawable drawable) {
        String entryColorKey = decodeText("").intern();
        try {

            if (id == yo.getID(decodeText("").intern(), decodeText("").intern())) {
                // Capture needs an Activity argument. A null background leaves the cache empty,
                // and the call then falls through to tinting the given drawable.
                if (entryBackground == null && obj instanceof Activity) {
                    Drawable bg = ((Activity) obj).findViewById(yo.getID(decodeText("").intern(), decodeText("").intern())).getBackground();
                    if (bg != null) {
                        entryBackground = bg;
                        entryBackground.setColorFilter(others.getColor(entryColorKey, ColorStore.getDefaultConversationEntryBackground()), PorterDuff.Mode.MULTIPLY);
                    }
                }
                if (entryBackground != null)
                    return entryBackground;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Colour chain: the entry key first, then a second key, then the default entry background.
        // The passed drawable must not be null here.
        drawable.setColorFilter(others.getColor(entryColorKey, others.getColor(decodeText("").intern(), ColorStore.getDefaultConversationEntryBackground())), PorterDuff.Mode.MULTIPLY);
        return drawable;
    }

    /**
     * Shows the message text in a bottom sheet where the user can select any part of it. The
     * layout, top to bottom, is a drag handle, the text and a cancel button, inside a scroll view.
     */
    public static void copySelection(final CharSequence selectableTxt, final Activity activity) {
        final RoundedBottomSheet dialog = new RoundedBottomSheet(activity, yo.getID(decodeText("").intern(), decodeText("").intern()));
        NestedScrollView nestedScrollView = new NestedScrollView(activity, null);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nestedScrollView.setFillViewport(true);
        nestedScrollView.setFitsSystemWindows(true);
        LinearLayout mainL = new LinearLayout(activity);
        mainL.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The minimum height is a quarter of the screen. For example, 2400 px tall gives 600 px.
        mParam.height = (yo.getCtx().getResources().getDisplayMetrics().heightPixels / 4);
        mainL.setMinimumHeight(mParam.height);
        mainL.setLayoutParams(mParam);
        int padd = utils.dimenInDP(20);
        mainL.setPadding(padd, padd, padd, 0);
        Drawable drawable = ResourceDrawables.getDrawable(activity, yo.getID(decodeText("").intern(), decodeText("").intern()));
        utils.updateDrawableColor(drawable, ColorStore.getPrimarySurfaceColor());
        mainL.setBackground(drawable);

        Button button = new Button(activity);
        LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int buttonsPadding = utils.dimenInDP(10);
        btnParam.setMargins(0, buttonsPadding, 0, buttonsPadding);
        btnParam.gravity = Gravity.BOTTOM;
        button.setLayoutParams(btnParam);
        button.setGravity(Gravity.CENTER);
        button.setBackground(others.alphaDrawable(decodeText("").intern(), ColorStore.getPrimaryTextColor(), PorterDuff.Mode.SRC_ATOP, 25));
        button.setText(android.R.string.cancel);
        button.setOnClickListener(new DialogDismissListener(dialog, 3));
        TextView txtView = new TextView(activity);
        LinearLayout.LayoutParams txtParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A weight of 1 lets the text take the spare height and pushes the cancel button to the
        // bottom.
        txtParam.weight = 1.0f;
        txtView.setLayoutParams(txtParam);
        // The stored font size defaults to 16. setTextSize with one argument takes scaled-pixel
        // units.
        txtView.setTextSize(shp.getPrefInt(decodeText("").intern(), 16));
        txtView.setTextColor(ColorStore.getPrimaryTextColor());
        txtView.setText(selectableTxt);
        txtView.setTextIsSelectable(true);

        ImageView handle = new ImageView(activity);
        LinearLayout.LayoutParams handleParam = new LinearLayout.LayoutParams(utils.dimenInDP(70), utils.dimenInDP(8));
        handleParam.gravity = Gravity.CENTER;
        int bPadding = utils.dimenInDP(5);
        handleParam.setMargins(0, bPadding, 0, bPadding);
        handle.setBackground(others.alphaDrawable(decodeText("").intern(), ColorStore.getPrimaryTextColor(), PorterDuff.Mode.SRC_ATOP, 25));
        handle.setLayoutParams(handleParam);

        mainL.addView(handle);
        mainL.addView(txtView);
        mainL.addView(button);
        nestedScrollView.addView(mainL);
        dialog.setContentView(nestedScrollView);
        dialog.show();
    }

    /**
     * The name is recorded before any hiding, so showCopyDialog still has it. INVISIBLE keeps the
     * view's space, so the header layout does not shift.
     */
    public static void bindContactName(TextView view) {
        contactName = view.getText().toString();
        // Hidden either by the global name option or by the per-chat key formed from a prefix plus
        // the current jid.
        if (yo.NameProf()
                || shp.getBooleanPriv(new StringBuilder(decodeText("").intern()).append(yo.getCurr_sJid()).toString())) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A row whose message cannot be read throws, and the text keeps its current colour.
     */
    public static void doc_paintDetails(ConversationRow row, TextView view) {
        if (view == null) {
            return;
        }
        try {
            view.setTextColor(getChatBubbleTextColor(row.getFMessage()));
        } catch (Exception ignored) {}
    }

    public static void doc_paintTitle(ConversationRow row, TextView view) {
        if (view == null) {
            return;
        }
        try {
            // Title colours come from dep fields, split by direction, and not from the per-key
            // colour store.
            view.setTextColor(row.getFMessage().messageKey.fromMe ? dep.outgoingTitleColor : dep.incomingTitleColor);
        } catch (Exception ignored) {}
    }

    // Opens the lock dialog and schedules delayed follow-up tasks for the chat
    public static void showLockDialogWithRefresh(Activity activity, String jid) {
        showLockDialog(activity, jid);
        Handler handler = new Handler(Looper.getMainLooper());
        // Three delayed posts on the main looper at 3.5, 7.5 and 11 seconds, each given index 0, 1
        // or 2. The handler holds the activity until the last post runs.
        handler.postDelayed(new LockBadgeRefreshTask(activity, jid, 0), 3500L);
        handler.postDelayed(new LockBadgeRefreshTask(activity, jid, 1), 7500L);
        handler.postDelayed(new LockBadgeRefreshTask(activity, jid, 2), 11000L);
    }

    public static HashSet<String> getDeletedMsgList() {
        // Returns the live set, not a copy, so callers see later additions. It is null before the
        // first after_onStart.
        return deletedMsgs;
    }

    public static void grpAdmin(ConversationRow row, boolean isAdmin) {
        if (row == null) {
            return;
        }
        // The stored switch defaults to true, so badges are shown unless the user turned them off.
        if (!shp.getBoolean(decodeText("").intern(), true)) {
            return;
        }
        ImageView adminBadge = row.findViewById(yo.getID(decodeText("").intern(), decodeText("").intern()));
        if (adminBadge != null) {
            // INVISIBLE rather than GONE keeps the badge's space, so the name does not move
            // between admin and non-admin rows.
            adminBadge.setVisibility(isAdmin ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * When the option is on, NEW_DOCUMENT together with MULTIPLE_TASK makes Android open each chat
     * as its own entry in recents. The same intent object is changed and returned.
     */
    public static Intent multiChats(Intent intent) {
        if (shp.getBooleanPriv(decodeText("").intern())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        return intent;
    }

    /**
     * Throws when no chat is active. It returns null when the id is not in the current layout, and
     * callers cast the result without checking.
     */
    private static View findViewInActivity(String idName) {
        if (Conversation.activity == null) {
            throw new NullPointerException(decodeText("").intern());
        }
        return Conversation.activity.findViewById(yo.getID(idName, decodeText("").intern()));
    }

    /**
     * Transforms each character according to its index modulo 4. Positions 0 to 2 are XORed with
     * their constant and cast to char, which keeps only the low 16 bits. Position 3 has all its
     * bits inverted. For example, index 5 gives 5 % 4 = 1, so the second constant is used.
     */
    private static String decodeText(String s) {
        StringBuilder sb = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: sb.append((char) (chars[i] ^ 0x43ED9)); break;
                case 1: sb.append((char) (chars[i] ^ 0x5873929F)); break;
                case 2: sb.append((char) (chars[i] ^ 0x876CAA8E)); break;
                default: sb.append((char) (~chars[i])); break;
            }
        }
        return sb.toString();
    }

    /**
     * Same four-step cycle as decodeText but with different constants. The two methods are not
     * interchangeable.
     */
    private static String decodeTextAlt(String s) {
        StringBuilder sb = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: sb.append((char) (chars[i] ^ 0x47BF0)); break;
                case 1: sb.append((char) (chars[i] ^ 0x588D92C7)); break;
                case 2: sb.append((char) (chars[i] ^ 0xEC25F423)); break;
                default: sb.append((char) (~chars[i])); break;
            }
        }
        return sb.toString();
    }

    /**
     * The key is tested against fixed substrings in order, and the first match picks the listener,
     * so a key containing two of them gets the earlier one. A key with no match gets no listener
     * at all.
     */
    private static void bindIconClick(ImageView imageView, String resourceKey) {
        try {
            View.OnClickListener onClickListener;
            if (resourceKey.contains(decodeText("").intern())) {
                onClickListener = new ContactPickListener(Conversation.activity.getPickT());
            } else if (resourceKey.contains(decodeText("").intern())) {
                onClickListener = new ChatInfoListener(Conversation.activity);
            } else if (resourceKey.contains(decodeText("").intern())) {
                onClickListener = new DocPickListener(Conversation.activity.getPickT());
            } else if (resourceKey.contains(decodeText("").intern())) {
                onClickListener = new ImagePickListener(Conversation.activity.getPickT());
            } else {
                // Audio is checked only after the contact, info, document and image tests have
                // failed, and contact sharing after that.
                if (!resourceKey.contains(decodeText("").intern())) {
                    if (resourceKey.contains(decodeText("").intern())) {
                        onClickListener = new ContactShareListener(Conversation.activity.getPickT());
                    } else {
                        return;
                    }
                } else {
                    onClickListener = new AudioPickListener(Conversation.activity.getPickT());
                }
            }
            imageView.setOnClickListener(onClickListener);
        } catch (Exception ignored) {}
    }

    /**
     * Looks up the icon, swaps in the themed switch drawable when the key contains a marker, binds
     * its click action, and then tints it. Any lookup failure ends the method before tinting.
     */
    private static void tintIconById(String key, String colorKey) {
        String firstButtonKey = decodeText("").intern();
        boolean isImageBtnMatch;
        ImageView imageView;
        try {
            imageView = Conversation.activity.findViewById(freqids.getId(key));
            if (imageView == null)
                return;
            if (key.contains(decodeText("").intern())) {
                imageView.setImageResource(eswitch());
            }
            bindIconClick(imageView, key);
            isImageBtnMatch = key.equals(firstButtonKey);
        } catch (Exception ignored) {
            return;
        }
        String secondButtonKey = decodeText("").intern();
        String thirdButtonKey = decodeText("").intern();
        try {
            // Only three specific button keys get their background tinted as well.
            if (isImageBtnMatch || key.equals(thirdButtonKey) || key.equals(secondButtonKey)) {
                Drawable drawable = imageView.getBackground();
                // The default 0 is fully transparent. With SRC_ATOP a transparent colour leaves
                // the background unchanged, so the tint only shows when a colour is stored.
                drawable.setColorFilter(others.getColor(decodeText("").intern(), 0), PorterDuff.Mode.SRC_ATOP);
                imageView.setBackground(drawable);
            }
            // Other keys default to the entry icons colour. The three buttons default to a fixed
            // parsed colour under style 7 and to the primary text colour otherwise. A bad stored
            // style or colour string throws, and the exception is caught below.
            int defaultColor = (!key.equals(thirdButtonKey) && !key.equals(firstButtonKey)
                    && !key.equals(secondButtonKey))
                    ? ColorStore.getDefaultConversationEntryIconsColor()
                    : Integer.parseInt(shp.getPrefString(decodeText("").intern(), decodeText("").intern())) == 7
                    ? Color.parseColor(decodeText("").intern())
                    : ColorStore.getPrimaryTextColor();
            imageView.setColorFilter(others.getColor(colorKey, defaultColor), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception ignored) {}
    }


    /**
     * Maps the style number to the drawable for the entry's switch icon. For example, style 4 gets
     * its own icon, styles 7 and 13 share the alternative icon, and unlisted styles such as 6 go
     * to the default branch.
     */
    public static int eswitch() {
        int switchThemeVal = Integer.parseInt(shp.getPrefString(decodeText("").intern(), decodeText("").intern()));
        String defaultIcon = decodeText("").intern();
        String drawableType = decodeText("").intern();
        String altIcon = decodeText("").intern();
        switch (switchThemeVal) {
            case 3:
                return yo.getID(defaultIcon, drawableType);
            case 4:
                return yo.getID(decodeText("").intern(), drawableType);
            case 5:
                return yo.getID(decodeText("").intern(), drawableType);
            case 7:
            case 13:
                return yo.getID(altIcon, drawableType);
            case 11:
                return yo.getID(decodeText("").intern(), drawableType);
            case 12:
                return yo.getID(decodeText("").intern(), drawableType);
            case 20:
                return yo.getID(decodeText("").intern(), drawableType);
            case 22:
                return yo.getID(decodeText("").intern(), drawableType);
            case 24:
                return yo.getID(decodeText("").intern(), drawableType);
            case 25:
                return yo.getID(decodeText("").intern(), drawableType);
            case 28:
                return yo.getID(decodeText("").intern(), drawableType);
            case 29:
                return yo.getID(decodeText("").intern(), drawableType);
            case 30:
                return yo.getID(decodeText("").intern(), drawableType);
            default:
                try {
                    // In the default branch, the alternative icon is used when whichEntry returns
                    // the compared name, ignoring case. If whichEntry is missing at run time, the
                    // resulting NoSuchMethodError also falls back to the alternative icon.
                    return whichEntry().equalsIgnoreCase(decodeText("").intern())
                            ? yo.getID(altIcon, drawableType)
                            : yo.getID(defaultIcon, drawableType);
                } catch (NoSuchMethodError ignored) {
                    return yo.getID(altIcon, drawableType);
                }
        }
    }


    public static View setPicO(ViewGroup viewGroup, FMessageWrapper messageWrapper) {
        // Returns the first child. ViewGroup.getChildAt returns null for an empty group.
        return viewGroup.getChildAt(0);
    }


    /**
     * Styles a view with a title, subtitle and count: gradient or solid background with a ripple
     * on Android 6 and later, then the title and subtitle colours cached by after_onResume. A
     * missing child view ends the method at that step.
     */
    public static void setQView(View view) {
        String colorKey = decodeText("").intern();
        try {
            if (shp.getIsGradiet(colorKey)) {
                view.setBackground(shp.getGradientDrawable(colorKey));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RippleHelper.apply(view);
                }
            } else {
                int solidColor = others.getColor(colorKey, -11);
                // -11 means no stored colour, and the existing background and ripple are then left
                // alone.
                if (solidColor != -11) {
                    view.setBackgroundColor(solidColor);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        RippleHelper.apply(view);
                    }
                }
            }
            TextView titleView = view.findViewById(titleViewId);
            titleView.setTextColor(titleColor);
            TextView subtitleView = view.findViewById(subtitleViewId);
            subtitleView.setTextColor(subtitleColor);
            View countView = view.findViewById(countViewId);
            countView.post(new ViewPostTask(countView, 1));
        } catch (Exception ignored) {}
    }

    /**
     * Only adds, never clears, so removal happens only when after_onStart replaces the set.
     * Re-adding on each resume does not duplicate entries because the set ignores repeats.
     */
    static void loadDeletedMessages() {
        String[] deletedList = dep.getDeletedJids(yo.getCurr_sJid());
        if (deletedList != null && deletedMsgs != null) {
            Collections.addAll(deletedMsgs, deletedList);
        }
    }


    /**
     * Highlighted drawables use the highlight colour if it is set. Otherwise, and for normal
     * drawables, the default colour is used. For example, highlight requested with the highlight
     * colour unset but a default set applies the default. If the default is also unset, the
     * drawable is left untouched.
     */
    static void applyColorFilter(boolean isHighlight, Drawable drawable) {
        PorterDuffColorFilter filter;
        if (isHighlight && highlightFilterColor != -11) {
            filter = new PorterDuffColorFilter(highlightFilterColor, PorterDuff.Mode.MULTIPLY);
        } else {
            if (defaultFilterColor == -11) return;
            filter = new PorterDuffColorFilter(defaultFilterColor, PorterDuff.Mode.MULTIPLY);
        }
        drawable.setColorFilter(filter);
    }


    /**
     * Returns its argument unchanged, and so does rightlayID.
     */
    public static int leftlayID(int msgRadius) {
        return msgRadius;
    }

    public static int rightlayID(int msgRadius) {
        return msgRadius;
    }

    /**
     * Outgoing stickers go through the highlight branch of applyColorFilter. A null drawable
     * returns early and keeps the current background.
     */
    public static void setStkrBalloon(ConversationRow row, ViewGroup balloonStkr, Drawable drawable) {
        if (drawable == null) return;
        boolean fromMe = row.getFMessage().messageKey.fromMe;
        applyColorFilter(fromMe, drawable);
        balloonStkr.setBackground(drawable);
    }

    public static void mentionPanelBK(ViewGroup viewGroup, int backgroundId) {
        Drawable drawable = ResourceDrawables.getDrawable(yo.getCtx(), backgroundId);
        // The second key falls back to the first, which falls back to the default entry
        // background.
        int defaultColor = others.getColor(decodeText("").intern(), ColorStore.getDefaultConversationEntryBackground());
        int finalColor = others.getColor(decodeText("").intern(), defaultColor);
        if (drawable != null) {
            // If the resource cannot be loaded as a drawable, the raw resource is set instead and
            // left untinted.
            drawable.setColorFilter(finalColor, PorterDuff.Mode.MULTIPLY);
            viewGroup.setBackground(drawable);
            return;
        }
        viewGroup.setBackgroundResource(backgroundId);
    }

    /**
     * Double-tap is attached when the stored flag is false, so the flag acts as an off switch. The
     * new touch listener replaces any the row already had.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void AddDoubleTapToLike(ConversationRow conversationRow) {
        if (conversationRow == null)
            return;
        if (!shp.getBoolean(decodeText("").intern())) {
            GestureDetector gestureDetector = new GestureDetector(conversationRow.getContext(), new DoubleTapListener(conversationRow, 0));
            conversationRow.setOnTouchListener(new GestureTouchListener(gestureDetector));
        }
    }

    /**
     * Shares the files of every MediaMessage in the iterable and skips other objects. An iterable
     * with no media still opens the chooser with an empty list.
     */
    protected static boolean multipleMediaShare(Iterable objs) {
        if (objs == null) {
            return false;
        }
        try {
            ArrayList arrayList = new ArrayList<>();
            for (Object obj : objs) {
                if (obj instanceof MediaMessage) {
                    // A media payload that is not MediaData throws ClassCastException. The catch
                    // below then shows a toast and returns false.
                    MediaData mediaData = (MediaData) ((MediaMessage) obj).getMediaData();
                    arrayList.add(FileUriHelper.getUriForFile(yo.getCtx(), mediaData.file));
                }
            }
            Intent share = new Intent(decodeText("").intern());
            share.setType(decodeText("").intern());
            share.putExtra(decodeText("").intern(), true);
            share.putExtra(decodeText("").intern(), arrayList);
            // The grant flags let the receiving app read the content URIs. PREFIX extends the
            // grant to URIs under each given path.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(share, yo.getString(decodeText("").intern())));
            return true;
        } catch (Exception e) {
            ToastHelper.show(decodeText("").intern(), yo.getCtx(), Toast.LENGTH_SHORT);
            return false;
        }
    }

    public static void pageDescColor(View v) {
        if (v == null) {
            return;
        }
        // Posted so the colour is applied after the view has been laid out.
        v.post(new ViewPostTask(v, 0));
    }

    public static void grparticpantName(TextView tv) {
        if (tv == null) {
            return;
        }
        // -11 means no stored colour. The name then keeps its own colour, and the voice-note
        // helpers below follow the same rule.
        int color = others.getColor(decodeText("").intern(), -11);
        if (color != -11) {
            tv.setTextColor(color);
        }
    }

    public static void durationVNColor(TextView tv) {
        int colour = others.getColor(decodeText("").intern(), -11);
        if (tv != null && colour != -11)
            tv.setTextColor(colour);
    }

    public static void playBtnVNColor(ImageView btn) {
        int colour = others.getColor(decodeText("").intern(), -11);
        if (colour != -11)
            if (btn != null)
                btn.setColorFilter(colour, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Replaces notification text with an empty string when the message's chat is locked or hidden.
     * If the jid lookup fails, the error is logged and the original text is returned.
     */
    public static CharSequence pNotifi(FMessageWrapper message, CharSequence text) {
        try {
            String msgJid = dep.getJID_t(message.messageKey.jid);
            if (LockUtils.isJIDLocked(msgJid) || yo.isHiddenJid(msgJid)) {
                text = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * String overload with the same rule, so callers that need a String avoid a cast.
     */
    public static String pNotifi(FMessageWrapper message, String text) {
        try {
            String msgJid = dep.getJID_t(message.messageKey.jid);
            if (LockUtils.isJIDLocked(msgJid) || yo.isHiddenJid(msgJid)) {
                text = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Same rule, but the jid comes from a data holder instead of a message key.
     */
    public static CharSequence pNotifi(JidDataHolder holder, CharSequence text) {
        try {
            String msgJid = dep.getJID_data(holder);
            if (LockUtils.isJIDLocked(msgJid) || yo.isHiddenJid(msgJid)) {
                text = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    public static void addGroupMemberContextMenu(final Activity activity, Menu mMenu, UserJid userJid, String senderName) {
        // Uses fixed id 777 and a title formatted with the sender's name. It adds without
        // checking, so each call adds another item.
        mMenu.add(0, 777, 0, yo.getString(decodeText("").intern(), new String[]{senderName})).setOnMenuItemClickListener(new GroupMemberMenuListener(activity, userJid));
    }

    /**
     * If the jid from the activity contains a marker, it is used directly together with its group
     * flag. Otherwise the jid and group flag come from the launching intent's extra. With no
     * intent the jid is null and the chat is treated as not a group.
     */
    private static void updateCurrentJid() {
        String rawStr = dep.getJID_t(Conversation.activity.getJIDVC());
        chatJid = rawStr;
        if (rawStr.contains(decodeText("").intern())) {
            yo.setCurr_sJid(rawStr);
            yo.setGroupBoolean(yo.isGroupJid(rawStr));
        } else {
            String jidExtra = null;
            if (Conversation.activity != null) {
                try {
                    Intent intent = Conversation.activity.getIntent();
                    boolean isGroup;
                    if (intent != null) {
                        jidExtra = intent.getStringExtra(decodeText("").intern());
                        isGroup = yo.isGroupJid(jidExtra);
                    } else {
                        isGroup = false;
                    }
                    yo.setGroupBoolean(isGroup);
                } catch (Exception e) {
                }
            }
            yo.setCurr_sJid(jidExtra);
        }
    }


    public static void after_onCreateOptionsMenu(final Menu menu) {
        try {
            // Builds the menu items on the UI thread. A missing activity throws, and the exception
            // is ignored so menu creation goes on.
            Conversation.activity.runOnUiThread(new MenuAttacher(menu, 1));
        } catch (Exception ignored) {}
    }

    /**
     * Binds each chat-info switch to its stored per-chat state. The inner try blocks keep a
     * missing switch from stopping its row's click listener from being bound. The outer catch ends
     * all remaining setup at the first other failure.
     */
    private static void setupPrivacySwitches(final Activity activity, final String jid) {
        final String identifierType = decodeText("").intern();
        final String onlineToastKey = decodeText("").intern();
        final String chatPrivacyKey = decodeText("").intern();
        try {
            SwitchCompat switchCompat;
            final specPrivacy privacyDialog = new specPrivacy(activity, jid);
            try {
                switchCompat = activity.findViewById(others.getID(decodeText("").intern(), identifierType));

                privacyDialog.setSW(switchCompat);
                switchCompat.setChecked(yo.wantsSpecific());
                switchCompat.setOnCheckedChangeListener(new SwitchChangeListener(privacyDialog, 3));
            } catch (Exception e) {
            }
            activity.findViewById(yo.getID(decodeText("").intern(), identifierType)).setOnClickListener(privacyDialog);

            final MediaDLCustomDialog mediaDialog = new MediaDLCustomDialog(activity, jid);
            try {
                switchCompat = activity.findViewById(others.getID(decodeText("").intern(), identifierType));

                mediaDialog.setSW(switchCompat);
                switchCompat.setChecked(yo.isSpecificPrivacy(jid));
                switchCompat.setOnCheckedChangeListener(new CallsSwitchListener(jid, mediaDialog));
            } catch (Exception e) {
            }
            activity.findViewById(yo.getID(decodeText("").intern(), identifierType)).setOnClickListener(mediaDialog);

            switchCompat = activity.findViewById(yo.getID(decodeText("").intern(), identifierType));

            // A global name option forces this switch on and disables it. Otherwise its state is
            // stored under a prefix plus jid, the same key bindContactName reads.
            if (switchCompat != null) {
                if (yo.NameProf()) {
                    switchCompat.setChecked(true);
                    switchCompat.setEnabled(false);
                } else {
                    String jidKey = new StringBuilder(chatPrivacyKey).append(jid).toString();
                    switchCompat.setChecked(shp.getBooleanPriv(jidKey));
                    switchCompat.setOnCheckedChangeListener(new SwitchChangeListener(jidKey, 0));
                }
            }

            // Groups hide one row. Only one-to-one chats get the calls switch and the online-toast
            // switch.
            if (yo.isGroupJid(jid)) {
                activity.findViewById(yo.getID(decodeText("").intern(), identifierType)).setVisibility(View.GONE);
            } else {
                switchCompat = activity.findViewById(yo.getID(decodeText("").intern(), identifierType));
                switchCompat.setChecked(CallsPrivacy.isContactCustomBlocked(jid));
                switchCompat.setOnCheckedChangeListener(new SwitchChangeListener(jid, 1));

                switchCompat = activity.findViewById(yo.getID(decodeText("").intern(), identifierType));
                if (switchCompat != null) {
                    // The global online-toast option overrides the per-chat value the same way the
                    // name option does above.
                    if (yo.chats_show_contact_online_toast_check()) {
                        switchCompat.setChecked(true);
                        switchCompat.setEnabled(false);
                    } else {
                        String key = new StringBuilder(onlineToastKey).append(jid).toString();
                        switchCompat.setChecked(shp.getBooleanPriv(key));
                        switchCompat.setOnCheckedChangeListener(new SwitchChangeListener(key, 2));
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets the lock row's label and icon from the locked state. Any failure to find the views is
     * ignored.
     */
    private static void setLockStatusIcon(Activity activity, boolean isLocked) {
        String identifierType = decodeText("").intern();
        String drawableType = decodeText("").intern();
        try {
            String label;
            String iconName;
            if (isLocked) {
                label = yo.getString(decodeText("").intern());
                iconName = decodeText("").intern();
            } else {
                label = yo.getString(decodeText("").intern());
                iconName = decodeText("").intern();
            }
            int drawableResId = yo.getID(iconName, drawableType);
            ((TextView) activity.findViewById(yo.getID(decodeText("").intern(), identifierType)))
                    .setText(label);
            ((ImageView) activity.findViewById(yo.getID(decodeText("").intern(), identifierType)))
                    .setImageResource(drawableResId);
        } catch (Exception ignored) {}
    }

    public static void showCopyDialog() {
        // The copied text is a fixed prefix followed by the jid with stripJID applied. The title
        // is formatted with contactName, which is null until bindContactName has run.
        String numberWEmojies = new StringBuilder(decodeText("").intern()).append(yo.stripJID(chatJid)).toString();
        new CustomAlertDialogBuilder(Conversation.activity)
                .setTitle(yo.getString(decodeText("").intern(), new String[]{contactName}))
                .setMessage(numberWEmojies)
                .setPositiveButton(android.R.string.copy, new CopyClickListener(numberWEmojies, 5))
                .setNegativeButton(android.R.string.cancel, new CancelClickListener(2))
                .create()
                .show();
    }

    public static void paintDelIcon(TextView t) {
        int color = others.getColor(decodeText("").intern(), ColorStore.getDefaultTextColor());
        // Index 0 of getCompoundDrawables is the left drawable. Only the icon is tinted, and the
        // text colour is unchanged.
        Drawable drawable = t.getCompoundDrawables()[0];
        if (drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Only links in one named view get the stored colour. Every other view, and an unset colour,
     * keeps urlColor.
     */
    public static int getHyperlinksColor(int viewId, int urlColor) {
        if (viewId != freqids.getId(decodeText("").intern())) {
            return urlColor;
        }
        int color = others.getColor(decodeText("").intern(), -11);
        if (color != -11) {
            return color;
        }
        return urlColor;
    }

    /**
     * For a locked chat it opens that chat's lock screen with the disable-lock option. For an
     * unlocked chat it offers the available lock types with the change-password option.
     */
    private static void showLockDialog(Activity activity, String jid) {
        boolean isLocked = LockUtils.isJIDLocked(jid);
        LockOptions options = new LockOptions().setConversation(true).setJID(jid).
                setDisableLock(isLocked).setChangePass(!isLocked).setPassedIntent(null).setJustCloseAfterSuccess(true);
        if (isLocked) {
            Intent intent = new Intent(activity, LockUtils.getLockTypeByJID(jid));
            intent.putExtra(decodeText("").intern(),
                    options.getBundle());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        } else {
            LockUtils.showAvailableLockTypes(activity, options);
        }
    }

    public static void refreshLockBadge(Activity activity, String jid) {
        // Reads the current lock state and updates the badge. The two Alt variants below do
        // exactly the same.
        setLockStatusIcon(activity, LockUtils.isJIDLocked(jid));
    }

    public static void refreshLockBadgeAlt(Activity activity, String jid) {
        setLockStatusIcon(activity, LockUtils.isJIDLocked(jid));
    }

    public static void refreshLockBadgeAlt2(Activity activity, String jid) {
        setLockStatusIcon(activity, LockUtils.isJIDLocked(jid));
    }

    /**
     * Returns early only for a null message. The text view must not be null.
     */
    public static void setChatDateColor(TextView txtView, FMessageWrapper fmsg) {
        if (fmsg == null) {
            return;
        }
        txtView.setTextColor(getChatBubbleTextColor(fmsg));
    }

    /**
     * Works out whose photo a row shows: the user's own number for outgoing messages, otherwise
     * the sender jid. Groups return at once. An empty jid falls back to the current jid plus a
     * suffix.
     */
    public static void setCPic(ViewGroup mFrameLayout, FMessageWrapper fm, int seat) {
        try {
            boolean fromMe = fm.messageKey.fromMe;
            if (yo.getGroupBoolean()) return;
            String mJid;
            if (fromMe) {
                mJid = dep.myNum;
            } else {
                boolean isGroup = yo.getGroupBoolean();
                String suffix = decodeText("").intern();
                mJid = isGroup ? dep.getJID_t(fm.getJid()) : dep.getJID_t(fm.messageKey.jid);
                if (mJid == null || mJid.isEmpty())
                    mJid = yo.getCurr_sJid() + suffix;
            }
            // Loads the photo only when the bubble layout is off and custom size is on. Any other
            // combination leaves the row unchanged.
            if (!bubbleLayoutEnabled && customBubbleSize) {
                loadContactImage(mFrameLayout, mJid, fromMe);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Needs a photo view carrying a tag. Outgoing rows with right photos on use the container
     * view. Other rows use the button view with a click listener when left photos are on, and
     * otherwise hide the photo view.
     */
    private static void loadContactImage(ViewGroup container, String jid, boolean fromMe) {
        try {
            if (yo.getGroupBoolean()) return;
            View photoContainer = container.findViewById(photoViewId);
            if (photoContainer == null || photoContainer.getTag() == null) return;
            View imageView;
            if (!showPhotoRight || !fromMe) {
                if (showPhotoLeft) {
                    imageView = photoContainer.findViewById(photoButtonId);
                    imageView.setOnClickListener(new LoadImageClickListener(0, jid));
                } else {
                    photoContainer.setVisibility(View.GONE);
                    return;
                }
            } else {
                imageView = photoContainer.findViewById(photoContainerId);
            }
            dep.loadCImage(jid, (ImageView) imageView);
            imageView.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {}
    }


    /**
     * Takes the jid only from the launching intent, stores it as current, and then sets up the
     * switches, the info click action and the lock badge. A null activity leaves the jid null, and
     * the later steps throw and are ignored.
     */
    public static void setChatInfo(final Activity activity) {
        String jidExtra = null;
        if (activity != null) {
            try {
                Intent intent = activity.getIntent();
                boolean isGroup;
                if (intent != null) {
                    jidExtra = intent.getStringExtra(decodeText("").intern());
                    isGroup = yo.isGroupJid(jidExtra);
                } else {
                    isGroup = false;
                }
                yo.setGroupBoolean(isGroup);
            } catch (Exception ignored) {
            }
        }
        yo.setCurr_sJid(jidExtra);
        try {
            setupPrivacySwitches(activity, yo.getCurr_sJid());
            View chatInfo = activity.findViewById(yo.getID(decodeText("").intern(), decodeText("").intern()));
            String stripJID = yo.stripJID(jidExtra);
            chatInfo.setOnClickListener(new ClickConfirmListener(activity, stripJID, 2));
            setLockStatusIcon(activity, LockUtils.isJIDLocked(jidExtra));
        } catch (Exception ignored) {
        }
    }

    public static int getBubbleMargin(ViewGroup parent, int originalMargin) {
        // Adds the offset only when the bubble layout is on and the parent holds the tagged photo
        // view. For example, if bubbleOffsetPx is 64 and the original margin is 8, the result is
        // 72.
        if (!bubbleLayoutEnabled || parent == null) return originalMargin;
        View loadedPhoto = parent.findViewWithTag(decodeText("").intern());
        return loadedPhoto != null ? bubbleOffsetPx + originalMargin : originalMargin;
    }

    public static int getBubbleWidth(ViewGroup parent, int originalWidth) {
        // Returns the measured width of the tagged image inside the tagged container. A view that
        // has not been measured yet reports 0.
        if (!bubbleLayoutEnabled) return originalWidth;
        View bubbleImageContainer = parent.findViewWithTag(decodeText("").intern());
        if (bubbleImageContainer != null) {
            View bubbleImage = bubbleImageContainer.findViewWithTag(decodeText("").intern());
            if (bubbleImage != null) {
                return bubbleImage.getMeasuredWidth();
            }
        }
        return originalWidth;
    }

    /**
     * Null when swipe-back is disabled, before the first start, or after the tracked activity is
     * destroyed.
     */
    public static SwipeBackController getswp() { return swipeBackController; }

    /**
     * Swipe-back is on only when the stored flag is false. The default true keeps it off until the
     * user changes it.
     */
    public static boolean isSwipeBackEnabled() { return !shp.getBooleanPriv(decodeText("").intern(), true); }


    /**
     * Maps the stored style number to an entry style name. Style 7 and any unlisted number, such
     * as 14 or 21, share the default name. A non-numeric value makes parseInt throw to the caller.
     */
    public static String whichEntry() {
        String result;
        switch (Integer.parseInt(shp.getPrefString(decodeText("").intern(), decodeText("").intern()))) {
            case 0:
                result = decodeText("").intern();
                break;
            case 1:
                result = decodeText("").intern();
                break;
            case 2:
                result = decodeText("").intern();
                break;
            case 3:
                result = decodeText("").intern();
                break;
            case 4:
                result = decodeText("").intern();
                break;
            case 5:
                result = decodeText("").intern();
                break;
            case 6:
                result = decodeText("").intern();
                break;
            case 7:
            default:
                result = decodeText("").intern();
                break;
            case 8:
                result = decodeText("").intern();
                break;
            case 9:
                result = decodeText("").intern();
                break;
            case 10:
                result = decodeText("").intern();
                break;
            case 11:
                result = decodeText("").intern();
                break;
            case 12:
                result = decodeText("").intern();
                break;
            case 13:
                result = decodeText("").intern();
                break;
            case 20:
                result = decodeText("").intern();
                break;
            case 22:
                result = decodeText("").intern();
                break;
            case 24:
                result = decodeText("").intern();
                break;
            case 25:
                result = decodeText("").intern();
                break;
            case 26:
                result = decodeText("").intern();
                break;
            case 27:
                result = decodeText("").intern();
                break;
            case 28:
                result = decodeText("").intern();
                break;
            case 29:
                result = decodeText("").intern();
                break;
            case 30:
                result = decodeText("").intern();
                break;
        }
        return result;
    }

    /**
     * The leading icon gets the same colour as the text, so the label and icon match on both
     * bubble directions.
     */
    public static void paintForwarded(TextView txtView, FMessageWrapper fmsg) {
        int color = getChatBubbleTextColor(fmsg);
        txtView.setTextColor(color);
        Drawable drawable = txtView.getCompoundDrawables()[0];
        if (drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Toggles the entry between shown and hidden with a half-second horizontal slide by its own
     * width. fillAfter keeps the final offset after the animation ends, and the children follow
     * the same visibility.
     */
    public static void yowaEntryActions(final View view) {
        try {
            LinearLayout entry = (LinearLayout) findViewInActivity(decodeText("").intern());
            TranslateAnimation animation;
            int visibility;
            if (entry.getVisibility() == View.VISIBLE) {
                animation = new TranslateAnimation(0.0f, -entry.getWidth(), 0.0f, 0.0f);
                visibility = View.INVISIBLE;
            } else {
                animation = new TranslateAnimation(-entry.getWidth(), 0.0f, 0.0f, 0.0f);
                visibility = View.VISIBLE;
            }
            animation.setDuration(500L);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            entry.startAnimation(animation);
            entry.setVisibility(visibility);

            if (visibility == View.VISIBLE) {
                // When shown, the entry is raised above its siblings so they do not cover it.
                entry.bringToFront();
            }
            for (int i = 0; i < entry.getChildCount(); i++) {
                entry.getChildAt(i).setVisibility(visibility);
            }
        } catch (Exception ignored) {
        }
    }


    public static void setCInPicResize(ViewGroup viewGroup) {
        // Only a custom bubble size resizes the photo, to a square of bubbleSizePx on each side.
        if (!customBubbleSize) {
            return;
        }
        View inPic = viewGroup.findViewById(photoViewId);
        if (inPic != null) {
            inPic.getLayoutParams().height = bubbleSizePx;
            inPic.getLayoutParams().width = bubbleSizePx;
        }
    }


    /**
     * Colours the reaction popup in three independent blocks: reaction bar and background, about
     * area, and emoji icons. A missing view in one block does not skip the others.
     */
    public static void setEmPopup(View view) {
        String backgroundColorKey = decodeText("").intern();
        String aboutBackgroundKey = decodeText("").intern();
        try {
            ViewGroup iconContainer = view.findViewById(iconContainerId);
            ViewGroup reactionsGroup = (ViewGroup) iconContainer.getChildAt(0);
            if (shp.getIsGradiet(backgroundColorKey)) {
                GradientDrawable gd = shp.getGradientDrawable(backgroundColorKey);
                // The same gradient object is set on both views.
                reactionsGroup.setBackground(gd);
                view.findViewById(backgroundViewId).setBackground(gd);
            } else {
                int bColor = others.getColor(backgroundColorKey, -11);
                if (bColor != -11) {
                    reactionsGroup.setBackgroundColor(bColor);
                    view.findViewById(backgroundViewId).setBackgroundColor(bColor);
                }
            }
        } catch (NullPointerException ignored) {
        }
        try {
            if (shp.getIsGradiet(aboutBackgroundKey))
                view.findViewById(aboutViewId).setBackground(shp.getGradientDrawable(aboutBackgroundKey));
            else {
                int aboutColor = others.getColor(aboutBackgroundKey, -11);
                if (aboutColor != -11) {
                    view.findViewById(aboutViewId).setBackgroundColor(aboutColor);
                }
            }
        } catch (NullPointerException ignored) {
        }
        try {
            int iconColor = others.getColor(decodeText("").intern(), -11);
            if (iconColor != -11) {
                String[] reactionIds = {decodeText("").intern(), decodeText("").intern(), decodeText("").intern(),
                        decodeText("").intern(), decodeText("").intern(), decodeText("").intern(),
                        decodeText("").intern(), decodeText("").intern(), decodeText("").intern(),
                        decodeText("").intern(), decodeText("").intern(), decodeText("").intern(),
                        decodeText("").intern(), decodeText("").intern(), decodeText("").intern()
                };
                // The first missing emoji view throws and stops tinting of the remaining ones.
                for (int i = 0; i < reactionIds.length; i++) {
                    ImageView reactionEmoji = view.findViewById(yo.getID(reactionIds[i], decodeText("").intern()));
                    reactionEmoji.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
                }
            }
        } catch (NullPointerException ignored) {
        }
    }

    public static void setCustomDTTLreaction(String reaction) {
        // Stored per chat under the current jid plus a fixed suffix. getCustomDTTLreaction reads
        // the same key.
        shp.setStringPriv(yo.getCurr_sJid() + decodeText("").intern(), reaction);
    }

    public static String getCustomDTTLreaction() {
        String key = new StringBuilder(yo.getCurr_sJid()).append(decodeText("").intern()).toString();
        return shp.getStringPriv(key, decodeText("").intern());
    }

    public static int seekBarVNColor(int seekbarColor) {
        int colour = others.getColor(decodeText("").intern(), -11);
        // A stored colour replaces the seek bar colour passed in. Otherwise the input is returned
        // unchanged.
        if (colour != -11)
            seekbarColor = colour;
        return seekbarColor;
    }

    public static void sendStkrShowConfirmation(final View view, final View.OnClickListener onClickListener) {
        // The stored flag defaults to true, so the click goes through a confirmation wrapper
        // unless the user turned it off.
        if (shp.getBoolean(decodeText("").intern(), true)) {
            view.setOnClickListener(new ClickConfirmListener(view, onClickListener, 3));
        } else {
            view.setOnClickListener(onClickListener);
        }
    }

    public static void applyChatBackgroundColor(View view) {
        // Uses the value cached by the last after_onResume, or the initial default before any
        // resume.
        view.setBackgroundColor(chatBackgroundColor);
    }

    public static boolean isGroupDescPinned() {
        // A per-chat flag keyed by jid plus suffix. It defaults to false.
        return shp.getBooleanPriv(yo.getCurr_sJid() + decodeText("").intern(), false);
    }

}
