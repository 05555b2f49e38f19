/*
 * Static state shared by the whole mod. init stores the app Context and opens both of shp's
 * stores, and it must run before any other call here, in shp or in dep. The open chat's jid and
 * group flag are set from outside and read back, for example by wantsSpecific.
 */
package com.lorsaria.chatcustomize;

import android.content.Context;

import com.lorsaria.youbasha.others;

/** The mod's core: the app's Context, resources by name, the open chat and the mod's switches. */
public class yo {
    private static Context ctx;
    public static String mpack;
    private static String currJid;
    private static boolean group;

    // the host's Application hands its Context over once, at start
    public static void init(Context context) {
        ctx = context;
        mpack = context.getPackageName();
        shp.prefs = context.getSharedPreferences("yo_prefs", Context.MODE_PRIVATE);
        shp.privPrefs = context.getSharedPreferences("yo_priv", Context.MODE_PRIVATE);
    }

    public static Context getCtx() {
        return ctx;
    }

    public static int getID(String name, String type) {
        // Resources.getIdentifier gives 0 when the app's package has no resource of that name and
        // type.
        return ctx.getResources().getIdentifier(name, type, mpack);
    }

    public static int getDrawableId(String name) {
        return getID(name, "drawable");
    }

    public static String getString(String name) {
        int id = getID(name, "string");
        // Falls back to the name itself when no string resource has that name.
        return id == 0 ? name : ctx.getString(id);
    }

    public static String getString(String name, String[] args) {
        // The looked-up string is the format: a template holding one %s with args ["x"] comes back
        // with x filled in.
        return String.format(getString(name), (Object[]) args);
    }

    public static String stripJID(String jid) {
        // "123@host" gives "123"; a jid with no "@" comes back whole.
        return jid == null ? null : jid.split("@")[0];
    }

    public static String getCurr_sJid() {
        return currJid;
    }

    public static void setCurr_sJid(String jid) {
        currJid = jid;
    }

    public static boolean getGroupBoolean() {
        return group;
    }

    public static void setGroupBoolean(boolean isGroup) {
        group = isGroup;
    }

    public static boolean isGroupJid(String jid) {
        // Group jids end in "@g.us"; null does not count as a group.
        return jid != null && jid.endsWith("@g.us");
    }

    public static int mainpagercolor() {
        // Read on every call, so a changed setting shows at the next tint.
        return others.getColor("header_icons_color", ColorStore.getPrimaryTextColor());
    }

    public static boolean PicProf() {
        return shp.getBoolean("hide_contact_photo");
    }

    public static boolean NameProf() {
        return shp.getBoolean("hide_contact_name");
    }

    public static boolean isHiddenJid(String jid) {
        // An exact string match against the stored set; a missing set counts as empty.
        return shp.prefs.getStringSet("hidden_chats", java.util.Collections.emptySet()).contains(jid);
    }

    // the open chat's contact has privacy choices of its own (specPrivacy)
    public static boolean wantsSpecific() {
        // Uses the open chat's jid, so setCurr_sJid must have been called for the right chat
        // first; while it is null the key ends in "null".
        return shp.getBooleanPriv(com.lorsaria.youbasha.ui.activity.specPrivacy.PRIVACY + currJid);
    }

    // the chat has media download choices of its own (MediaDLCustomDialog)
    public static boolean isSpecificPrivacy(String jid) {
        return shp.getBooleanPriv(MediaDLCustomDialog.MEDIA + jid);
    }

    public static boolean chats_show_contact_online_toast_check() {
        return shp.getBoolean("chats_show_contact_online_toast");
    }
}
