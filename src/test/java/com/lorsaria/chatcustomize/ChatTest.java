/*
 * Robolectric tests for the chat hooks: each opens a chat through LockTest.openChat, writes
 * settings straight into shp, calls a hook and checks the view, drawable, menu or Intent that
 * results.
 */
package com.lorsaria.chatcustomize;

import static com.lorsaria.chatcustomize.LockTest.JID;
import static com.lorsaria.chatcustomize.LockTest.openChat;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorsaria.youbasha.ui.activity.SwipeBackController;
import com.whatsapp.jid.UserJid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Set;

import wa.ChatRowHolder;
import wa.ConversationRow;
import wa.FMessageWrapper;
import wa.TextMessageHolder;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * fromMe decides the message's direction; both jids are JID.
     */
    static FMessageWrapper message(boolean fromMe, String text) {
        return new FMessageWrapper(new TextMessageHolder(new UserJid(JID), fromMe), new UserJid(JID), text);
    }

    /**
     * Down time 0, y fixed at 100 and no meta state; SwipeBackController reads only the action and
     * x.
     */
    static MotionEvent touch(int action, long time, float x) {
        return MotionEvent.obtain(0, time, action, x, 100, 0);
    }

    @Test
    public void openingAChatMakesItTheCurrentOneWithItsDeletedMessages() {
        // Stored as one comma-separated string; the hook must split it into a set of ids.
        shp.setStringPriv(JID + "_deleted", "ID1,ID2");
        ActivityController<com.lorsaria.Conversation> chat = Robolectric.buildActivity(com.lorsaria.Conversation.class,
                new Intent().putExtra(com.lorsaria.Conversation.EXTRA_JID, JID)).setup();
        assertSame(chat.get(), Conversation.activity);
        assertEquals(JID, yo.getCurr_sJid());
        assertEquals(Set.of("ID1", "ID2"), Conversation.getDeletedMsgList());
        assertEquals(JID, Conversation.chatJid);
        // Destroying the Activity must clear the static chat jid again.
        chat.destroy();
        assertNull(Conversation.chatJid);
    }

    @Test
    public void swipeFromTheLeftEdgeClosesTheChatOnlyPastTheThreshold() {
        com.lorsaria.Conversation chat = openChat(JID);
        SwipeBackController swipe = new SwipeBackController(chat);
        // Down at x 5 is inside the edge strip, so the following move is taken and shifts the
        // content by 40 - 5 = 35.
        swipe.onTouch(touch(MotionEvent.ACTION_DOWN, 0, 5));
        assertTrue(swipe.onTouch(touch(MotionEvent.ACTION_MOVE, 10, 40)));
        assertEquals(35f, chat.findViewById(android.R.id.content).getTranslationX(), 0f);
        // Released 45 pixels from the start, under a third of the screen, so the chat stays open.
        swipe.onTouch(touch(MotionEvent.ACTION_UP, 20, 50));
        assertFalse(chat.isFinishing());
        // Down at x 200 is outside the edge strip, so the move is refused and the release is
        // ignored.
        swipe.onTouch(touch(MotionEvent.ACTION_DOWN, 30, 200));
        assertFalse(swipe.onTouch(touch(MotionEvent.ACTION_MOVE, 40, 310)));
        swipe.onTouch(touch(MotionEvent.ACTION_UP, 50, 310));
        assertFalse(chat.isFinishing());
        // No move is needed: a release 295 pixels from the start passes the threshold and
        // finishes.
        swipe.onTouch(touch(MotionEvent.ACTION_DOWN, 60, 5));
        swipe.onTouch(touch(MotionEvent.ACTION_UP, 70, 300));
        assertTrue(chat.isFinishing());
    }

    // a colour under a hidden key is stored under ""
    @Test
    public void messageAndChatColoursComeFromTheSettings() {
        openChat(JID);
        shp.prefs.edit().putInt("", Color.GREEN).apply();
        assertEquals(Color.GREEN, Conversation.getHyperlinksColor(freqids.getId(""), Color.BLUE));
        // An id the settings hold no colour for, such as 1234, gives back the default passed in.
        assertEquals(Color.BLUE, Conversation.getHyperlinksColor(1234, Color.BLUE));
        assertEquals(Color.GREEN, Conversation.seekBarVNColor(Color.BLUE));
        TextView date = new TextView(Conversation.activity);
        Conversation.setChatDateColor(date, message(true, "hi"));
        assertEquals(Color.GREEN, date.getCurrentTextColor());
        Conversation.activity.setContentView(date);
        Conversation.pageDescColor(date);
        // Idling the main looper runs any work the hook posted before the background is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ColorStore.getPrimarySurfaceColor(), ((ColorDrawable) date.getBackground()).getColor());

        ChatRowHolder row = new ChatRowHolder(new View(Conversation.activity));
        // Without the gradient flag the row gets a plain ColorDrawable.
        Conversation.ModChatColor(row);
        assertEquals(Color.GREEN, ((ColorDrawable) row.view.getBackground()).getColor());
        // With the flag on, the start and end colours must appear in that order in a
        // GradientDrawable.
        shp.prefs.edit().putBoolean("_gradient", true).putInt("_start", Color.RED).putInt("_end", Color.BLUE).apply();
        Conversation.ModChatColor(row);
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, ((GradientDrawable) row.view.getBackground()).getColors());
    }

    // the entry styles' and icons' names are hidden, so "" and no icon here
    @Test
    public void entryBarFollowsTheEntryStyleSetting() {
        FrameLayout entry = new FrameLayout(openChat(JID));
        shp.prefs.edit().putString("", "3").apply();
        assertEquals("", Conversation.whichEntry());
        // With this entry style stored, eswitch gives 0 and BGClip clears the entry's background
        // to transparent.
        assertEquals(0, Conversation.eswitch());
        Conversation.BGClip(entry);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) entry.getBackground()).getColor());
    }

    @Test
    public void contactPhotoLayoutKeepsTheHostsSizesWhenOff() {
        FrameLayout bubble = new FrameLayout(openChat(JID));
        View photo = new View(bubble.getContext());
        bubble.addView(photo);
        // With the contact-photo setting off, the hook returns the bubble's existing child view,
        // and margin and width pass through unchanged.
        assertSame(photo, Conversation.setPicO(bubble, message(false, "hi")));
        assertEquals(8, Conversation.getBubbleMargin(bubble, 8));
        assertEquals(120, Conversation.getBubbleWidth(bubble, 120));
    }

    @Test
    public void doubleTapReactsWithTheChatsReaction() {
        com.lorsaria.Conversation chat = openChat(JID);
        // The reaction set here is what the double tap must send.
        Conversation.setCustomDTTLreaction("\u2764");
        ConversationRow row = new ConversationRow(chat, message(false, "hi"));
        Conversation.AddDoubleTapToLike(row);
        View.OnTouchListener touches = shadowOf(row).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        // Two taps at one spot, each lifted 50 ms after going down, the second starting 100 ms
        // after the first lift; times start from the current uptime.
        for (MotionEvent e : new MotionEvent[]{touch(MotionEvent.ACTION_DOWN, t, 10), touch(MotionEvent.ACTION_UP, t + 50, 10),
                touch(MotionEvent.ACTION_DOWN, t + 150, 10), touch(MotionEvent.ACTION_UP, t + 200, 10)}) {
            touches.onTouch(row, e);
        }
        assertEquals("\u2764", row.sentReaction);
    }

    @Test
    public void groupMemberOpensInItsOwnWindowOnlyWhenSet() {
        com.lorsaria.Conversation chat = openChat("120363@g.us");
        RoboMenu menu = new RoboMenu(chat);
        Conversation.addGroupMemberContextMenu(chat, menu, new UserJid(JID), "Ann");
        MenuItem member = menu.findItem(777);
        ((RoboMenuItem) member).click();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(JID, opened.getStringExtra(com.lorsaria.Conversation.EXTRA_JID));
        assertEquals(0, opened.getFlags() & Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // After this per-chat flag is set, the same click must add FLAG_ACTIVITY_MULTIPLE_TASK.
        shp.setBooleanPriv("", true);
        ((RoboMenuItem) member).click();
        assertTrue((shadowOf(chat).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_MULTIPLE_TASK) != 0);

        assertFalse(Conversation.isGroupDescPinned());
        // The group's pinned-description flag is stored under the group jid itself.
        shp.setBooleanPriv("120363@g.us", true);
        assertTrue(Conversation.isGroupDescPinned());
    }

    @Test
    public void optionsMenuIconsTakeTheHeaderColour() {
        com.lorsaria.Conversation chat = openChat(JID);
        shp.prefs.edit().putInt("header_icons_color", Color.MAGENTA).apply();
        RoboMenu menu = new RoboMenu(chat);
        // The item exists before onCreateOptionsMenu runs, so the hook finds its icon and tints
        // it.
        menu.add("Call").setIcon(new ColorDrawable(Color.GRAY));
        chat.onCreateOptionsMenu(menu);
        // PorterDuffColorFilter compares by colour and mode, so a freshly made filter can be
        // checked for equality.
        assertEquals(new PorterDuffColorFilter(Color.MAGENTA, PorterDuff.Mode.SRC_IN), menu.getItem(0).getIcon().getColorFilter());
    }
}
