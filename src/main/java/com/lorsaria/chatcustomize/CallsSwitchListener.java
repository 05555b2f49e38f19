/*
 * Passes a switch toggle to the dialog's switched, which MediaDLCustomDialog inherits from
 * specPrivacy, so the storing happens there.
 */
package com.lorsaria.chatcustomize;

import android.widget.CompoundButton;

/** The switch of a chat's own media download choices: stores isSpecificPrivacy, on opens them. */
public final class CallsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final String jid;
    public final MediaDLCustomDialog dialog;

    public CallsSwitchListener(String jid, MediaDLCustomDialog dialog) {
        this.jid = jid;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // The button and its new state are handed on unchanged.
        dialog.switched(button, checked);
    }
}
