/*
 * Gives a row's view a left-to-right gradient that shp builds from the key's start and end
 * colours; every run makes a new drawable.
 */
package com.lorsaria.chatcustomize;

import wa.ChatRowHolder;

/** Paints a chat row's view with the gradient that a colour key holds (ModChatColor). */
public final class ChatGradientTask implements Runnable {
    public final ChatRowHolder holder;
    public final String key;
    public final int i;

    public ChatGradientTask(ChatRowHolder holder, String key, int i) {
        this.holder = holder;
        this.key = key;
        this.i = i;
    }

    @Override
    public final void run() {
        holder.view.setBackground(shp.getGradientDrawable(key));
    }
}
