package com.lorsaria;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Stands in for the host app's attach button listener: opens a picker for image/*. */
public class ImagePickListener implements View.OnClickListener {
    private final Activity picker;

    public ImagePickListener(Activity picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.startActivity(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }
}
