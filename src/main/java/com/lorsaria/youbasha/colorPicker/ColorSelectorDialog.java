/*
 * Holds only the callback type that receives each picked colour as an int.
 */
package com.lorsaria.youbasha.colorPicker;

/** The colour picker's dialog; it tells its listener each colour picked. */
public class ColorSelectorDialog {
    public interface OnColorChangedListener {
        void colorChanged(int color);
    }
}
