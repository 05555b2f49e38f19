/*
 * A Runnable whose i picks which Conversation refresh runs for the activity and jid: 0 runs
 * refreshLockBadge, 1 runs refreshLockBadgeAlt, and any other value runs refreshLockBadgeAlt2.
 */
package com.lorsaria.chatcustomize;

import android.app.Activity;

/** Shows a chat's lock state again after the lock dialog (showLockDialogWithRefresh). */
public final class LockBadgeRefreshTask implements Runnable {
    public final Activity activity;
    public final String jid;
    public final int i;

    public LockBadgeRefreshTask(Activity activity, String jid, int i) {
        this.activity = activity;
        this.jid = jid;
        this.i = i;
    }

    @Override
    public final void run() {
        switch (i) {
            case 0:
                Conversation.refreshLockBadge(activity, jid);
                return;
            case 1:
                Conversation.refreshLockBadgeAlt(activity, jid);
                return;
            default:
                Conversation.refreshLockBadgeAlt2(activity, jid);
        }
    }
}
