package com.lorsaria;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Stands in for the host app's attach button listener: opens a picker for vnd.android.cursor.dir/contact. */
public class ContactPickListener implements View.OnClickListener {
    private final Activity picker;

    public ContactPickListener(Activity picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.startActivity(new Intent(Intent.ACTION_GET_CONTENT).setType("vnd.android.cursor.dir/contact"));
    }
}
