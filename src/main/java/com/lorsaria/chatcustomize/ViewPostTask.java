/*
 * Gives a view a background colour or a tint when posted to run.
 */
package com.lorsaria.chatcustomize;

import android.content.res.ColorStateList;
import android.view.View;

/** 0 paints the page description (pageDescColor), 1 tints the unread count badge (setQView). */
public final class ViewPostTask implements Runnable {
    public final View view;
    public final int i;

    public ViewPostTask(View view, int i) {
        this.view = view;
        this.i = i;
    }

    @Override
    public final void run() {
        switch (i) {
            case 0:
                // A fixed colour from ColorStore, not a setting, replaces the whole background.
                view.setBackgroundColor(ColorStore.getPrimarySurfaceColor());
                return;
            default:
                // Any i but 0; the tint recolours the existing background drawable and keeps its
                // shape.
                view.setBackgroundTintList(ColorStateList.valueOf(yo.mainpagercolor()));
        }
    }
}
