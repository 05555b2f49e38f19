/*
 * Opens a chat and drives the action-menu listener, the copy dialog and the sticker confirmation,
 * reading results from the clipboard, the Intents the chat started and the newest dialog.
 */
package com.lorsaria.chatcustomize;

import static com.lorsaria.chatcustomize.ChatTest.message;
import static com.lorsaria.chatcustomize.LockTest.JID;
import static com.lorsaria.chatcustomize.LockTest.openChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.whatsapp.MediaData;
import com.whatsapp.jid.UserJid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wa.FMessageWrapper;
import wa.MediaMessage;
import wa.RoundedBottomSheet;
import wa.TextMessageHolder;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) yo.getCtx().getSystemService(Context.CLIPBOARD_SERVICE);
        // Assumes something was copied already; with an empty clipboard getPrimaryClip gives null.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs work the click posted, so its effects are visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MediaMessage media(String name) {
        MediaData data = new MediaData();
        // The file is never created here; only its path goes into the media data.
        data.file = new File(yo.getCtx().getFilesDir(), name);
        return new MediaMessage(new TextMessageHolder(new UserJid(JID), true), data);
    }

    @Test
    public void actionMenuItemsShareCopySendAndShowTheSelection() {
        com.lorsaria.Conversation chat = openChat(JID);
        RoboMenu menu = new RoboMenu(chat);
        Conversation.addConvoActionMenu(menu, new HashMap<>(), List.of(media("a.jpg"), media("b.jpg")));
        ((RoboMenuItem) menu.getItem(0)).click();
        Intent share = shadowOf(chat).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(2, ((ArrayList<?>) share.getSerializableExtra("")).size());

        List<FMessageWrapper> texts = List.of(message(false, "one"), message(true, "two"));
        // Action 1 copies the texts joined by newlines in list order, whoever sent them.
        new ConvoActionMenuListener(texts, 1).onMenuItemClick(null);
        assertEquals("one\ntwo", clipboard());
        // Action 2 sends the same joined text through a wrapped send Intent.
        new ConvoActionMenuListener(texts, 2).onMenuItemClick(null);
        Intent send = shadowOf(chat).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("one\ntwo", send.getStringExtra(Intent.EXTRA_TEXT));
        // Action 3 shows the text in a RoundedBottomSheet; the text sits in the second child of
        // the first child of its scroll view.
        new ConvoActionMenuListener(List.of(message(false, "only")), 3).onMenuItemClick(null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof RoundedBottomSheet && sheet.isShowing());
        ViewGroup scroll = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("only", ((TextView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(1)).getText().toString());
    }

    @Test
    public void copyDialogCopiesTheChatsNumber() {
        openChat(JID);
        Conversation.showCopyDialog();
        // The positive button copies the chat's number to the clipboard.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("4915550001", clipboard());
    }

    @Test
    public void stickerIsSentOnlyAfterYes() {
        View sticker = new View(openChat(JID));
        // An array, so the lambda can count; a local int could not be changed inside it.
        int[] sent = {0};
        Conversation.sendStkrShowConfirmation(sticker, v -> sent[0]++);
        sticker.performClick();
        // Answering no must drop the send; only yes calls the original listener, once.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, sent[0]);
        sticker.performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, sent[0]);
    }
}
