/*
 * Answers lock questions from the per-chat store and opens PasswordLock with a caller's options.
 */
package com.lorsaria.youbasha.ui.lockV2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.lorsaria.R;
import com.lorsaria.chatcustomize.shp;

/** Chat locks: a locked chat's password hash is kept in the per-chat store under LOCK + jid. */
public class LockUtils {
    static final String LOCK = "lock_";

    public static boolean isJIDLocked(String jid) {
        // A chat counts as locked whenever the stored value is non-null; PasswordLock sets it to
        // null when a lock is removed.
        return shp.getStringPriv(LOCK + jid, null) != null;
    }

    public static Class getLockTypeByJID(String jid) {
        return isJIDLocked(jid) ? PasswordLock.class : null;
    }

    public static void showAvailableLockTypes(Activity activity, LockOptions options) {
        // the lock types that the mod has: here one, password
        String[] names = {activity.getString(R.string.lock_type_password)};
        // which is ignored because the list has one entry; the extra key must equal the one
        // PasswordLock reads, or it finds no options.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.lock_choose)
                .setItems(names, (dialog, which) -> activity.startActivity(new Intent(activity, PasswordLock.class)
                        // the extra key that the callers use is hidden, so "" here
                        .putExtra("", options.getBundle())))
                .show();
    }
}
