package com.lorsaria;

import android.app.Activity;

/** Stands in for the host app's attach button listener: opens a picker for text/x-vcard. */
public class ContactShareListener extends PickListener {
    public ContactShareListener(Activity picker) {
        super(picker, "text/x-vcard");
    }
}
