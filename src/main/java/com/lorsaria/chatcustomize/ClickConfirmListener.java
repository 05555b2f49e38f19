/*
 * One click listener for two jobs chosen by i, each job using only the fields that its own
 * constructor fills.
 */
package com.lorsaria.chatcustomize;

import android.app.Activity;
import android.view.View;

import com.lorsaria.R;

/** 2: the copy dialog of a number (setChatInfo); 3: asks before sending a sticker (sendStkrShowConfirmation). */
public final class ClickConfirmListener implements View.OnClickListener {
    public final Activity activity;
    public final String number;
    public final View view;
    public final View.OnClickListener listener;
    public final int i;

    /**
     * For i 2: the copy dialog's context and the number it shows and copies; view and listener
     * stay null.
     */
    public ClickConfirmListener(Activity activity, String number, int i) {
        this.activity = activity;
        this.number = number;
        this.view = null;
        this.listener = null;
        this.i = i;
    }

    /**
     * For the sticker prompt: OK later replays listener on this view, so the wrapped click runs
     * only once the user agrees; activity and number stay null.
     */
    public ClickConfirmListener(View view, View.OnClickListener listener, int i) {
        this.activity = null;
        this.number = null;
        this.view = view;
        this.listener = listener;
        this.i = i;
    }

    @Override
    public final void onClick(View v) {
        // Any i other than 2 takes the sticker branch; i 2 reads activity and number, so it needs
        // the first constructor.
        switch (i) {
            case 2:
                new CustomAlertDialogBuilder(activity)
                        .setMessage(number)
                        .setPositiveButton(android.R.string.copy, new CopyClickListener(number, 5))
                        .setNegativeButton(android.R.string.cancel, new CancelClickListener(2))
                        .show();
                return;
            default:
                new CustomAlertDialogBuilder(v.getContext())
                        .setMessage(R.string.send_sticker)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onClick(view))
                        .setNegativeButton(android.R.string.cancel, new CancelClickListener(2))
                        .show();
        }
    }
}
