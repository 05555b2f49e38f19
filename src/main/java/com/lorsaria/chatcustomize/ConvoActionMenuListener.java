/*
 * Runs one action on the selected messages when its menu item is tapped; i is fixed per item, and
 * every branch returns true to mark the tap as handled.
 */
package com.lorsaria.chatcustomize;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import java.util.Collection;

import wa.FMessageWrapper;

/** The items of the selected messages' action menu (addConvoActionMenu). */
public final class ConvoActionMenuListener implements MenuItem.OnMenuItemClickListener {
    public final Collection<FMessageWrapper> collection;
    // 0 shares the media, 1 copies the texts, 2 sends the texts to another app, 3 opens the text's sheet
    public final int i;

    public ConvoActionMenuListener(Collection<FMessageWrapper> collection, int i) {
        this.collection = collection;
        this.i = i;
    }

    /**
     * Joins the texts that are not null with newlines, in the collection's order: "a", none, "b"
     * gives "a\nb". With no text at all the result is empty, and it is still copied or sent.
     */
    private String texts() {
        StringBuilder sb = new StringBuilder();
        for (FMessageWrapper message : collection) {
            if (message.text != null) {
                sb.append(sb.length() > 0 ? "\n" : "").append(message.text);
            }
        }
        return sb.toString();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (i) {
            case 0:
                Conversation.multipleMediaShare(collection);
                return true;
            case 1:
                ClipboardManager clipboard = (ClipboardManager) yo.getCtx().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copied with a null label, replacing whatever the clipboard held before.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, texts()));
                return true;
            case 2:
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, texts());
                // A chooser with no title lets the user pick the target app; it is started from
                // Conversation's activity.
                Conversation.activity.startActivity(Intent.createChooser(send, null));
                return true;
            default:
                // Any i above 2 ends up here.
                Conversation.copySelection(texts(), Conversation.activity);
                return true;
        }
    }
}
