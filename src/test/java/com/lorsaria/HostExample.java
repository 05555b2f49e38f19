/*
 * Starts the chat Activity with Robolectric for one jid, builds a message and a row for it, then
 * calls one hook after another and prints each answer. Nothing is asserted, so the test passes
 * whatever the hooks return; it shows how the host calls them.
 */
package com.lorsaria;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorsaria.chatcustomize.Conversation;
import com.whatsapp.jid.UserJid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import wa.ConversationRow;
import wa.FMessageWrapper;
import wa.TextMessageHolder;

/**
 * The start: does the host's part. It opens the host's chat screen (the stand-in) for a made-up
 * chat, then calls row and menu hooks with stand-in objects as the host would, printing each result.
 * Run: mvn -B test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Catches every exception, so a failing hook is printed as stopped and the following calls
     * still run.
     */
    static void call(String hook, Callable<Object> call) {
        try {
            System.out.println(hook + " -> " + call.call());
        } catch (Exception e) {
            System.out.println(hook + " stopped: " + e);
        }
    }

    @Test
    public void run() {
        String jid = "4915550123@s.whatsapp.net";
        // The Activity is named with its full package because the hook class Conversation,
        // imported above, has the same simple name.
        com.lorsaria.Conversation chat = Robolectric.buildActivity(com.lorsaria.Conversation.class,
                new Intent().putExtra(com.lorsaria.Conversation.EXTRA_JID, jid)).setup().get();
        System.out.println("chat opened for " + chat.getJIDVC().getRawString());
        FMessageWrapper message = new FMessageWrapper(new TextMessageHolder(new UserJid(jid), false), new UserJid(jid), "hello");
        ConversationRow row = new ConversationRow(chat, message);

        // Colours print as hex; 0xFF0000FF given back unchanged would print ff0000ff.
        call("getHyperlinksColor(0, 0xFF0000FF)", () -> Integer.toHexString(Conversation.getHyperlinksColor(0, 0xFF0000FF)));
        call("seekBarVNColor(0xFF00FF00)", () -> Integer.toHexString(Conversation.seekBarVNColor(0xFF00FF00)));
        call("setChatDateColor", () -> {
            TextView date = new TextView(chat);
            Conversation.setChatDateColor(date, message);
            return "date colour " + Integer.toHexString(date.getCurrentTextColor());
        });
        call("pNotifi(message, \"hello\")", () -> Conversation.pNotifi(message, "hello"));
        call("AddDoubleTapToLike(row)", () -> {
            Conversation.AddDoubleTapToLike(row);
            return "touch listener set";
        });
        call("grpAdmin(row, true)", () -> {
            Conversation.grpAdmin(row, true);
            return "done";
        });
        call("getDeletedMsgList()", Conversation::getDeletedMsgList);
        // Prints the flags the hook set on a fresh Intent; 0 means it added none.
        call("multiChats(intent) flags", () -> Integer.toHexString(Conversation.multiChats(new Intent()).getFlags()));
        call("isConversationPrivate()", Conversation::isConversationPrivate);
        call("addConvoActionMenu(menu, 1 message)", () -> {
            RoboMenu menu = new RoboMenu(chat);
            Conversation.addConvoActionMenu(menu, new HashMap<>(), List.of(message));
            return menu.size() + " item(s)";
        });
        // getItem(0) throws if the hook added nothing, which call reports as stopped.
        call("addGroupMemberContextMenu(menu, member)", () -> {
            RoboMenu menu = new RoboMenu(chat);
            Conversation.addGroupMemberContextMenu(chat, menu, new UserJid(jid), "Ann");
            return "item " + menu.getItem(0).getItemId();
        });
        call("sendStkrShowConfirmation(view, send)", () -> {
            View sticker = new View(chat);
            Conversation.sendStkrShowConfirmation(sticker, v -> System.out.println("sticker sent"));
            // performClick returns true only when a click listener is set, so "asks first" means
            // the hook put its own listener on the view; the send callback runs later, from the
            // dialog.
            return sticker.performClick() ? "asks first" : "no listener";
        });
        call("showCopyDialog()", () -> {
            Conversation.showCopyDialog();
            return "dialog shown";
        });
        call("whichEntry()", Conversation::whichEntry);
        call("yowaEntryActions(view)", () -> {
            Conversation.yowaEntryActions(new View(chat));
            return "done";
        });
    }
}
