/*
 * Static helpers that the chat code calls for jid strings, contact photos, deleted message ids and
 * the two title colours.
 */
package com.lorsaria.chatcustomize;

import android.net.Uri;
import android.widget.ImageView;

import com.lorsaria.youbasha.others;
import com.whatsapp.jid.UserJid;

import java.io.File;

import wa.JidDataHolder;

/** The mod's bridge to the host: jids, contact photos, the chat's deleted messages, title colours. */
public class dep {
    // the user's own jid, which the host keeps under this setting
    public static String myNum = shp.getPrefString("my_jid", null);
    /**
     * Static fields are set when the class loads, so yo.init must already have set shp.prefs; the
     * title colours are read once then, and later changes to the setting do not reach these
     * fields.
     */
    public static int outgoingTitleColor = others.getColor("outgoing_title_color", ColorStore.getPrimaryTextColor());
    public static int incomingTitleColor = others.getColor("incoming_title_color", ColorStore.getPrimaryTextColor());

    public static String getJID_t(UserJid jid) {
        // A null jid gives null rather than an exception.
        return jid == null ? null : jid.getRawString();
    }

    public static String getJID_data(JidDataHolder holder) {
        return getJID_t(holder.jid);
    }

    // the host keeps each contact's photo as Avatars/<number>.jpg in the app's files
    public static void loadCImage(String jid, ImageView view) {
        File avatars = new File(yo.getCtx().getFilesDir(), "Avatars");
        // stripJID keeps the part before "@", so the jid "123@host" loads Avatars/123.jpg.
        view.setImageURI(Uri.fromFile(new File(avatars, yo.stripJID(jid) + ".jpg")));
    }

    // ids of the chat's deleted messages, kept comma-separated in the per-chat store
    public static String[] getDeletedJids(String jid) {
        String ids = shp.getStringPriv(jid + "_deleted", "");
        // Gives null, not an empty array, when nothing is stored: "a,b" gives ["a", "b"] and ""
        // gives null.
        return ids.isEmpty() ? null : ids.split(",");
    }
}
