/*
 * Reads LockOptions from its Intent and compares SHA-256 hex hashes of the entered text with the
 * value under LOCK + jid. Setting a password and a right entry then take the same path: an
 * optional result code, an optional passed Intent, then finish.
 */
package com.lorsaria.youbasha.ui.lockV2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsaria.R;
import com.lorsaria.chatcustomize.shp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A chat's password lock screen. With changePass it sets the chat's password; else it checks it and,
 * when right, removes the lock with disableLock, answers jid.hashCode() with justCloseAfterSuccess and
 * closes. A wrong password shows an error and keeps the screen; leaving answers RESULT_CANCELED.
 */
public class PasswordLock extends Activity {
    private Bundle options;
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_password);
        // the extra key that the callers use is hidden, so "" here
        options = getIntent().getBundleExtra("");
        String jid = options.getString(LockOptions.JID);
        // Same key that LockUtils.isJIDLocked reads, e.g. jid x gives lock_x.
        key = LockUtils.LOCK + jid;
        boolean changePass = options.getBoolean(LockOptions.CHANGE_PASS);
        TextView message = findViewById(R.id.lock_message);
        message.setText(changePass ? R.string.lock_set : R.string.lock_enter);
        EditText password = findViewById(R.id.lock_password);
        findViewById(R.id.lock_ok).setOnClickListener(v -> {
            String hash = hash(password.getText().toString());
            if (changePass) {
                // Set mode stores the new hash and then follows the same closing steps as a right
                // entry.
                shp.setStringPriv(key, hash);
            } else if (!hash.equals(shp.getStringPriv(key, null))) {
                message.setText(R.string.lock_wrong);
                password.setText("");
                return;
            } else if (options.getBoolean(LockOptions.DISABLE_LOCK)) {
                // A null value is what makes isJIDLocked report the chat as unlocked.
                shp.setStringPriv(key, null);
            }
            if (options.getBoolean(LockOptions.JUST_CLOSE)) {
                setResult(jid.hashCode());
            }
            Intent passed = options.getParcelable(LockOptions.PASSED_INTENT);
            if (passed != null) {
                startActivity(passed);
            }
            finish();
        });
    }

    private static String hash(String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // The digest is read as a positive number, so leading zero bytes vanish: a digest
            // starting 0x0a gives a 63-character string. Setting and checking both use this, so
            // they still match.
            return new BigInteger(1, sha.digest(password.getBytes(StandardCharsets.UTF_8))).toString(16);
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 must exist on every Java platform, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
