/*
 * Adds nothing over AlertDialog.Builder; the mod's dialogs, such as ClickConfirmListener's, are
 * built through it.
 */
package com.lorsaria.chatcustomize;

import android.app.AlertDialog;
import android.content.Context;

/** The builder of the mod's dialogs. */
public class CustomAlertDialogBuilder extends AlertDialog.Builder {
    public CustomAlertDialogBuilder(Context context) {
        super(context);
    }
}
