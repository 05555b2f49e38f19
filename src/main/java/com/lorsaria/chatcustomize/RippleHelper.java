/*
 * Wraps the view's current background in a translucent black ripple that keeps the old background
 * as its content; calling it twice nests one ripple in another.
 */
package com.lorsaria.chatcustomize;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

/** Lays a touch ripple over a view's background. */
public class RippleHelper {
    public static void apply(View view) {
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(0x33000000), view.getBackground(), null));
    }
}
