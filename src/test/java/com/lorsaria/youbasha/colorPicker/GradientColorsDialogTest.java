/*
 * Checks that each GradientColorListener writes its colour into the slot index it was given and
 * that the dialog's preview gradient shows the slots in index order. Slot 1 is set to blue before
 * slot 0 is set to red, yet the preview colours read {RED, BLUE}, so the order of the calls does
 * not matter.
 */
package com.lorsaria.youbasha.colorPicker;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.colorpicker.listener.GradientColorListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GradientColorsDialogTest {
    @Test
    public void pickedColoursLandInTheirSlotsAndThePreviewShowsThem() {
        GradientColorsDialog dialog = new GradientColorsDialog(RuntimeEnvironment.getApplication());
        new GradientColorListener(dialog, 1).colorChanged(Color.BLUE);
        new GradientColorListener(dialog, 0).colorChanged(Color.RED);
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, ((GradientDrawable) dialog.preview.getBackground()).getColors());
    }
}
