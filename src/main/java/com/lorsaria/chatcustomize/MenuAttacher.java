/*
 * When run, recolours every icon in the menu with the current header icon colour.
 */
package com.lorsaria.chatcustomize;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;

/** Tints the chat's options menu icons with the header icons' colour (after_onCreateOptionsMenu). */
public final class MenuAttacher implements Runnable {
    public final Menu menu;
    public final int i;

    public MenuAttacher(Menu menu, int i) {
        this.menu = menu;
        this.i = i;
    }

    @Override
    public final void run() {
        for (int item = 0; item < menu.size(); item++) {
            Drawable icon = menu.getItem(item).getIcon();
            if (icon != null) {
                // SRC_IN keeps each icon's shape and alpha but replaces its colours; items that
                // have no icon are skipped.
                icon.setColorFilter(yo.mainpagercolor(), PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
