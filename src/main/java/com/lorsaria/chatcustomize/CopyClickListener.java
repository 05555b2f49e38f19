/*
 * Puts its text on the clipboard as plain text and shows a short "copied" toast.
 */
package com.lorsaria.chatcustomize;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import helpers.ToastHelper;

/** Copies its text to the clipboard and says so. */
public final class CopyClickListener implements DialogInterface.OnClickListener {
    public final String text;
    public final int i;

    public CopyClickListener(String text, int i) {
        this.text = text;
        this.i = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Uses yo's app Context rather than the dialog's for both the clipboard and the toast
        // string, so yo.init must already have run.
        Context context = yo.getCtx();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, text));
        ToastHelper.show(context.getString(com.lorsaria.R.string.copied), context, Toast.LENGTH_SHORT);
    }
}
