/*
 * Sends a reaction to the row's message when a GestureDetector reports a double tap on it.
 */
package com.lorsaria.chatcustomize;

import android.view.GestureDetector;
import android.view.MotionEvent;

import wa.ConversationRow;

/** A double tap on a message row reacts to its message with the chat's reaction (AddDoubleTapToLike). */
public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final ConversationRow row;
    public final int i;

    public DoubleTapListener(ConversationRow row, int i) {
        this.row = row;
        this.i = i;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // The reaction is fetched on every tap, so a changed choice applies at once; returning
        // true marks the tap as handled.
        row.sendReaction(Conversation.getCustomDTTLreaction());
        return true;
    }
}
