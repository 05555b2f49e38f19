package com.lorsaria;

import android.content.Intent;
import android.view.View;

/** Stands in for the host app's listener that opens the chat's info screen (here: the contact). */
public class ChatInfoListener implements View.OnClickListener {
    private final Conversation conversation;

    public ChatInfoListener(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        conversation.startActivity(new Intent(Intent.ACTION_VIEW).putExtra(Conversation.EXTRA_JID,
                conversation.getJIDVC().getRawString()));
    }
}
