/*
 * Reuses specPrivacy with its own key prefix and the media choices array.
 */
package com.lorsaria.chatcustomize;

import android.app.Activity;

import com.lorsaria.R;
import com.lorsaria.youbasha.ui.activity.specPrivacy;

/** A chat's own media download choices, kept as specPrivacy keeps a contact's privacy choices. */
public class MediaDLCustomDialog extends specPrivacy {
    /**
     * yo.isSpecificPrivacy reads "media_dl_" + jid from the per-chat store to tell whether the
     * chat uses choices of its own.
     */
    static final String MEDIA = "media_dl_";

    public MediaDLCustomDialog(Activity activity, String jid) {
        super(activity, jid, MEDIA, R.array.media_choices);
    }
}
