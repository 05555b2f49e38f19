/*
 * One instance per dialog button; a click simply dismisses the dialog it is given.
 */
package com.lorsaria.chatcustomize;

import android.content.DialogInterface;

/** Closes its dialog (showCopyDialog). */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int i;

    public CancelClickListener(int i) {
        this.i = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
