/*
 * Static UI helpers: a locale check, dp-to-pixel conversion, drawable tinting and window setup for
 * swipe-to-close.
 */
package com.lorsaria.youbasha.task;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.Locale;

public class utils {
    public static boolean isArabic() {
        return "ar".equals(Locale.getDefault().getLanguage());
    }

    /**
     * Uses the system display metrics rather than an Activity's, and rounds: 24 dp at density 2.75
     * gives 66 px.
     */
    public static int dimenInDP(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * SRC_IN keeps the drawable's own transparency but paints every visible pixel in color; a null
     * drawable is ignored.
     */
    public static void updateDrawableColor(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    // what lies under the Activity shows while a swipe moves it
    public static void modifyActivityForSwipeBack(Activity activity) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.setTranslucent(true);
    }
}
