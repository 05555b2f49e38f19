/*
 * Gives the accounts code the app's data folder, one shared AccountsManager, and a restart used
 * after the data has been swapped.
 */
package com.lorsaria.HellSettings.accounts;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

public class Utils {
    private static final AccountsManager accountsManager = new AccountsManager();

    public static String getApplicationPath(Context context) {
        return context.getApplicationInfo().dataDir;
    }

    public static AccountsManager getAccountsManager() {
        return accountsManager;
    }

    // starts the app anew in a fresh task and ends this process
    public static void Restart(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The restart task clears the task stack before the launcher activity starts; ending the
        // process then leaves nothing holding the old data in memory.
        context.startActivity(Intent.makeRestartActivityTask(launch.getComponent()));
        Process.killProcess(Process.myPid());
    }
}
