/*
 * Sets the header icon colour, read when the task runs, as the tint of all four compound drawables
 * on the title TextView.
 */
package com.lorsaria.chatcustomize;

import android.content.res.ColorStateList;
import android.widget.TextView;

/** Tints the icons beside the chat's title with the header icons' colour (after_onStart). */
public final class TextPostTask implements Runnable {
    public final TextView title;
    public final int i;

    public TextPostTask(TextView title, int i) {
        this.title = title;
        this.i = i;
    }

    @Override
    public final void run() {
        title.setCompoundDrawableTintList(ColorStateList.valueOf(yo.mainpagercolor()));
    }
}
