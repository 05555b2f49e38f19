/*
 * Sends a switch toggle to one store, chosen by i.
 */
package com.lorsaria.chatcustomize;

import android.widget.CompoundButton;

import com.lorsaria.youbasha.ui.activity.CallsPrivacy;
import com.lorsaria.youbasha.ui.activity.specPrivacy;

/** The chat info screen's privacy switches (setChatInfo). */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    // 0 and 2: the per-chat key to store the switch under; 1: the contact's jid
    public final String key;
    public final specPrivacy dialog;
    // 0 and 2 store the switch, 1 blocks or unblocks calls, 3 stores wantsSpecific
    public final int i;

    /**
     * For i 0, 1 and 2, which need only key; dialog stays null.
     */
    public SwitchChangeListener(String key, int i) {
        this.key = key;
        this.dialog = null;
        this.i = i;
    }

    /**
     * For i 3, which hands the toggle to the dialog; key stays null.
     */
    public SwitchChangeListener(specPrivacy dialog, int i) {
        this.key = null;
        this.dialog = dialog;
        this.i = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (i) {
            case 1:
                CallsPrivacy.setContactCustomBlocked(key, checked);
                return;
            case 3:
                dialog.switched(button, checked);
                return;
            default:
                // i 0, i 2 and any value not matched above end up here, writing checked under key
                // in the per-chat store on each change.
                shp.setBooleanPriv(key, checked);
        }
    }
}
