/*
 * Shows a toast at once; the text comes before the context, unlike in Toast.makeText.
 */
package helpers;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static void show(CharSequence text, Context context, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
