package com.lorsaria;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Stands in for the host app's attach button listeners: each opens a picker for its type. */
public class PickListener implements View.OnClickListener {
    private final Activity picker;
    private final String type;

    PickListener(Activity picker, String type) {
        this.picker = picker;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        picker.startActivity(new Intent(Intent.ACTION_GET_CONTENT).setType(type));
    }
}
