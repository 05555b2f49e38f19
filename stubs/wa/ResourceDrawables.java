package wa;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Stands in for the host app's drawable loader: null for an id that names no drawable. */
public class ResourceDrawables {
    public static Drawable getDrawable(Context context, int id) {
        try {
            return context.getDrawable(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
