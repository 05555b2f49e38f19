package app.colorpicker.listener;

import com.lorsaria.youbasha.colorPicker.ColorSelectorDialog;
import com.lorsaria.youbasha.colorPicker.GradientColorsDialog;

/**
 * Writes each color picked in a ColorSelectorDialog into one gradient slot of the dialog, then
 * calls its refresh.
 */
public final class GradientColorListener implements ColorSelectorDialog.OnColorChangedListener {
    // 0 sets the first gradient color, any other value the second one
    public final int i;
    public final GradientColorsDialog dialog;

    public GradientColorListener(GradientColorsDialog dialog, int i) {
        this.i = i;
        this.dialog = dialog;
    }

    @Override
    public final void colorChanged(int i) {
        // this.i picks the slot; the parameter i shadows it and holds the new color.
        switch (this.i) {
            case 0:
                dialog.firstColor = i;
                dialog.refresh();
                return;
            default:
                dialog.secondColor = i;
                dialog.refresh();
                return;
        }
    }
}
