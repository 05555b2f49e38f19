/*
 * Each click builds a new ImageView, lets dep.loadCImage fill it from the contact's Avatars file,
 * and shows it as the only content of a new plain Dialog.
 */
package com.lorsaria.chatcustomize;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

/** Shows a contact's photo large (setCPic). */
public final class LoadImageClickListener implements View.OnClickListener {
    public final int i;
    public final String jid;

    public LoadImageClickListener(int i, String jid) {
        this.i = i;
        this.jid = jid;
    }

    @Override
    public final void onClick(View v) {
        ImageView photo = new ImageView(v.getContext());
        dep.loadCImage(jid, photo);
        Dialog dialog = new Dialog(v.getContext());
        dialog.setContentView(photo);
        dialog.show();
    }
}
