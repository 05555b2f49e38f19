/*
 * A fluent builder: each setter writes one entry into a single Bundle and returns this, and
 * PasswordLock reads the same keys back.
 */
package com.lorsaria.youbasha.ui.lockV2;

import android.content.Intent;
import android.os.Bundle;

/** What a lock screen is asked to do, handed to it as a Bundle. */
public class LockOptions {
    static final String JID = "jid", CONVERSATION = "conversation", DISABLE_LOCK = "disableLock",
            CHANGE_PASS = "changePass", PASSED_INTENT = "passedIntent", JUST_CLOSE = "justCloseAfterSuccess";
    /**
     * getBundle hands out this same object, so setters called later still change it; booleans
     * never set read as false there.
     */
    private final Bundle bundle = new Bundle();

    public LockOptions setJID(String jid) {
        bundle.putString(JID, jid);
        return this;
    }

    public LockOptions setConversation(boolean conversation) {
        bundle.putBoolean(CONVERSATION, conversation);
        return this;
    }

    public LockOptions setDisableLock(boolean disableLock) {
        bundle.putBoolean(DISABLE_LOCK, disableLock);
        return this;
    }

    public LockOptions setChangePass(boolean changePass) {
        bundle.putBoolean(CHANGE_PASS, changePass);
        return this;
    }

    /**
     * Started by PasswordLock after a password is set or entered correctly, just before it
     * finishes.
     */
    public LockOptions setPassedIntent(Intent intent) {
        bundle.putParcelable(PASSED_INTENT, intent);
        return this;
    }

    public LockOptions setJustCloseAfterSuccess(boolean justClose) {
        bundle.putBoolean(JUST_CLOSE, justClose);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
