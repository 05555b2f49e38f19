package com.lorsaria;

import android.app.Activity;

/** Stands in for the host app's attach button listener: opens a picker for audio/*. */
public class AudioPickListener extends PickListener {
    public AudioPickListener(Activity picker) {
        super(picker, "audio/*");
    }
}
