package com.lorsaria;

import android.app.Activity;

/** Stands in for the host app's attach button listener: opens a picker for application/*. */
public class DocPickListener extends PickListener {
    public DocPickListener(Activity picker) {
        super(picker, "application/*");
    }
}
