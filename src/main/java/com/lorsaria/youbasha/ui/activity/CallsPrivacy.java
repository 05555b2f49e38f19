/*
 * Stores one flag per contact under the prefix plus jid, so jid x uses key calls_blocked_x; a null
 * jid becomes the text null in the key.
 */
package com.lorsaria.youbasha.ui.activity;

import com.lorsaria.chatcustomize.shp;

/** Contacts whose calls are blocked, kept in the per-chat store. */
public class CallsPrivacy {
    private static final String BLOCKED = "calls_blocked_";

    public static boolean isContactCustomBlocked(String jid) {
        return shp.getBooleanPriv(BLOCKED + jid);
    }

    public static void setContactCustomBlocked(String jid, boolean blocked) {
        shp.setBooleanPriv(BLOCKED + jid, blocked);
    }
}
