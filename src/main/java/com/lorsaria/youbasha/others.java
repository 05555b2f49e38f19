/*
 * Static helpers that read colour settings through shp, look up resource ids through yo and tint
 * drawables; setStatusNavBar applies the two bar colours to an Activity's window.
 */
package com.lorsaria.youbasha;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Window;

import com.lorsaria.chatcustomize.shp;
import com.lorsaria.chatcustomize.yo;

/** Colours from the mod's settings and drawables tinted with them. */
public class others {
    public static int getColor(String key, int def) {
        return shp.getPrefInt(key, def);
    }

    public static int getID(String name, String type) {
        return yo.getID(name, type);
    }

    /**
     * Returns null when the name gives id 0. mutate() gives this drawable its own state, so the
     * filter and the alpha, 0 to 255, leave other drawables from the same resource untouched.
     */
    public static Drawable alphaDrawable(String name, int colour, PorterDuff.Mode mode, int alpha) {
        int id = yo.getDrawableId(name);
        if (id == 0) {
            return null;
        }
        Drawable drawable = yo.getCtx().getDrawable(id).mutate();
        drawable.setColorFilter(colour, mode);
        drawable.setAlpha(alpha);
        return drawable;
    }

    public static void setStatusNavBar(Activity activity) {
        Window window = activity.getWindow();
        // Each bar's current window colour is the default handed to the settings lookup.
        window.setStatusBarColor(getColor("status_bar_color", window.getStatusBarColor()));
        window.setNavigationBarColor(getColor("navigation_bar_color", window.getNavigationBarColor()));
    }
}
