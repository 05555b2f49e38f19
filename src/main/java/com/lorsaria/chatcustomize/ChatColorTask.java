/*
 * Wraps a solid background colour change of a chat row in a Runnable so it can run later; color is
 * an ARGB int.
 */
package com.lorsaria.chatcustomize;

import wa.ChatRowHolder;

/** Paints a chat row's view with a colour (ModChatColor). */
public final class ChatColorTask implements Runnable {
    public final ChatRowHolder holder;
    public final int color;
    public final int i;

    public ChatColorTask(ChatRowHolder holder, int color, int i) {
        this.holder = holder;
        this.color = color;
        this.i = i;
    }

    @Override
    public final void run() {
        holder.view.setBackgroundColor(color);
    }
}
