package com.lorsaria;

import android.app.Activity;

/** Stands in for the host app's attach button listener: opens a picker for vnd.android.cursor.dir/contact. */
public class ContactPickListener extends PickListener {
    public ContactPickListener(Activity picker) {
        super(picker, "vnd.android.cursor.dir/contact");
    }
}
