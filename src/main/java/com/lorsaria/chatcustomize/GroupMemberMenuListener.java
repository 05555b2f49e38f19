/*
 * Starts com.lorsaria.Conversation with the member's raw jid string as its extra, after passing
 * the intent through this package's Conversation.multiChats. Returning true ends the menu
 * handling.
 */
package com.lorsaria.chatcustomize;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.whatsapp.jid.UserJid;

/** Opens the host's chat with a group member (addGroupMemberContextMenu). */
public final class GroupMemberMenuListener implements MenuItem.OnMenuItemClickListener {
    public final Activity activity;
    public final UserJid userJid;

    public GroupMemberMenuListener(Activity activity, UserJid userJid) {
        this.activity = activity;
        this.userJid = userJid;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent chat = new Intent(activity, com.lorsaria.Conversation.class)
                .putExtra(com.lorsaria.Conversation.EXTRA_JID, userJid.getRawString());
        activity.startActivity(Conversation.multiChats(chat));
        return true;
    }
}
