/*
 * Shows a full-window view whose background is a left-to-right gradient built from the two public
 * colour fields.
 */
package com.lorsaria.youbasha.colorPicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** A dialog that previews the two-colour gradient of firstColor and secondColor. */
public class GradientColorsDialog extends Dialog {
    public int firstColor;
    public int secondColor;
    final View preview;

    public GradientColorsDialog(Context context) {
        super(context);
        preview = new View(context);
        setContentView(preview);
        refresh();
    }

    /**
     * The gradient is rebuilt only here, so changed fields show once this is called again; until
     * then both are 0, which is fully transparent.
     */
    public void refresh() {
        preview.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{firstColor, secondColor}));
    }
}
