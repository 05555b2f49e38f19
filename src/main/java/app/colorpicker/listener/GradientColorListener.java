/*
 * Routes a color picked in a ColorSelectorDialog into one of the two gradient colors of a
 * GradientColorsDialog, then has that dialog refresh.
 */
package app.colorpicker.listener;

import com.lorsaria.youbasha.colorPicker.ColorSelectorDialog;
import com.lorsaria.youbasha.colorPicker.GradientColorsDialog;

public final class GradientColorListener implements ColorSelectorDialog.OnColorChangedListener {
    // 0 sets the first gradient color, any other value the second one
    public final int slot;
    public final GradientColorsDialog dialog;

    public GradientColorListener(GradientColorsDialog dialog, int slot) {
        this.slot = slot;
        this.dialog = dialog;
    }

    @Override
    public final void colorChanged(int color) {
        // Each branch writes the field before calling refresh, so the refresh sees the new color.
        switch (slot) {
            case 0:
                dialog.firstColor = color;
                dialog.refresh();
                return;
            default:
                dialog.secondColor = color;
                dialog.refresh();
                return;
        }
    }
}
