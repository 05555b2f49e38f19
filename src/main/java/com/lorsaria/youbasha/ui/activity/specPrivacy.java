/*
 * Pairs a SwitchCompat with a multi-choice dialog of a contact's settings, both backed by shp's
 * per-chat booleans. OK writes every choice and recomputes the master flag, and the switch follows
 * that flag once setSW has been called. The protected constructor lets a subclass use another key
 * prefix and label array.
 */
package com.lorsaria.youbasha.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.lorsaria.R;
import com.lorsaria.chatcustomize.shp;

/**
 * A contact's own privacy choices: a dialog of them, each stored per chat under key + jid + "_" + its
 * index, and key + jid telling whether the contact has any, which its switch shows.
 */
public class specPrivacy implements View.OnClickListener {
    public static final String PRIVACY = "privacy_";
    private final Activity activity;
    private final String jid;
    private final String key;
    private final int labels;
    private SwitchCompat sw;
    private AlertDialog dialog;

    public specPrivacy(Activity activity, String jid) {
        this(activity, jid, PRIVACY, R.array.privacy_choices);
    }

    protected specPrivacy(Activity activity, String jid, String key, int labels) {
        this.activity = activity;
        this.jid = jid;
        // With the default prefix and jid x this is privacy_x, and choice 2 is stored under
        // privacy_x_2.
        this.key = key + jid;
        this.labels = labels;
    }

    public void setSW(SwitchCompat sw) {
        this.sw = sw;
    }

    // the switch turned on or off: stored, and on opens the choices
    public void switched(View v, boolean on) {
        shp.setBooleanPriv(key, on);
        if (on) {
            onClick(v);
        }
    }

    @Override
    public void onClick(View v) {
        // A second click while the dialog is open does nothing, so only one dialog edits the
        // choices at a time.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        String[] items = activity.getResources().getStringArray(labels);
        // Prefilled from the store; checkbox taps change only this array, and nothing is written
        // unless OK is pressed.
        boolean[] chosen = new boolean[items.length];
        for (int i = 0; i < items.length; i++) {
            chosen[i] = shp.getBooleanPriv(key + "_" + i);
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(jid)
                .setMultiChoiceItems(items, chosen, (d, which, on) -> chosen[which] = on)
                .setPositiveButton(android.R.string.ok, (d, which) -> save(chosen))
                .show();
    }

    private void save(boolean[] chosen) {
        boolean any = false;
        for (int i = 0; i < chosen.length; i++) {
            shp.setBooleanPriv(key + "_" + i, chosen[i]);
            // The master flag is true when at least one choice is checked, e.g. {false, true,
            // false} gives true.
            any |= chosen[i];
        }
        shp.setBooleanPriv(key, any);
        if (sw != null) {
            sw.setChecked(any);
        }
    }
}
