package com.lorsaria;

import android.app.Activity;

/** Stands in for the host app's attach button listener: opens a picker for image/*. */
public class ImagePickListener extends PickListener {
    public ImagePickListener(Activity picker) {
        super(picker, "image/*");
    }
}
