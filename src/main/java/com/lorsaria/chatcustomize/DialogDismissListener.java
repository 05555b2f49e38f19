/*
 * A view click listener rather than a dialog one, so a button inside the sheet's layout can close
 * the sheet.
 */
package com.lorsaria.chatcustomize;

import android.view.View;

import wa.RoundedBottomSheet;

/** Closes the sheet of copySelection. */
public final class DialogDismissListener implements View.OnClickListener {
    public final RoundedBottomSheet dialog;
    public final int i;

    public DialogDismissListener(RoundedBottomSheet dialog, int i) {
        this.dialog = dialog;
        this.i = i;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
