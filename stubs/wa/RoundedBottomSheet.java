package wa;

import android.app.Dialog;
import android.content.Context;

/** Stands in for the host app's bottom sheet: a dialog with the given theme. */
public class RoundedBottomSheet extends Dialog {
    public RoundedBottomSheet(Context context, int theme) {
        super(context, theme);
    }
}
