/*
 * Robolectric tests of the per-chat password lock, run against com.lorsaria.Conversation, the host
 * chat screen whose lifecycle hooks call the mod. The lock helper must run first in each test: it
 * locks the jid through the mod's lock dialog and PasswordLock, and that lock state is what
 * LockUtils.isJIDLocked, the chat's hooks and pNotifi read later. The tests then check four
 * things: opening the chat asks for the password, cancelling the lock screen closes the chat, the
 * right password given again removes the lock, and notification text of a locked chat is blanked.
 */
package com.lorsaria.chatcustomize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsaria.R;
import com.lorsaria.youbasha.ui.lockV2.LockUtils;
import com.lorsaria.youbasha.ui.lockV2.PasswordLock;
import com.whatsapp.jid.UserJid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import wa.FMessageWrapper;
import wa.JidDataHolder;
import wa.TextMessageHolder;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * Also read by PrivacyTest through a static import, so both test classes work on the same
     * chat.
     */
    static final String JID = "4915550001@s.whatsapp.net";

    /**
     * setup() drives create, start and resume, so the chat's after_onStart and after_onResume
     * hooks have run before the caller inspects which activity was started.
     */
    static com.lorsaria.Conversation openChat(String jid) {
        Intent intent = new Intent().putExtra(com.lorsaria.Conversation.EXTRA_JID, jid);
        return Robolectric.buildActivity(com.lorsaria.Conversation.class, intent).setup().get();
    }

    // the lock screen that an Intent starts; a password typed in and confirmed
    static PasswordLock enter(Intent intent, String password) {
        // Every call builds a fresh PasswordLock from the same Intent, so one Intent can be tried
        // with several passwords, as the tests do.
        PasswordLock lock = Robolectric.buildActivity(PasswordLock.class, intent).setup().get();
        ((EditText) lock.findViewById(R.id.lock_password)).setText(password);
        lock.findViewById(R.id.lock_ok).performClick();
        return lock;
    }

    /**
     * Unqualified, Conversation here is com.lorsaria.chatcustomize.Conversation, the mod's code,
     * not the host screen. Picking the first dialog item starts PasswordLock from the given
     * activity; a password it accepts is expected to set the jid's hashCode as the result code.
     */
    static void lock(Activity activity, String jid, String password) {
        Conversation.showLockDialogWithRefresh(activity, jid);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        PasswordLock lock = enter(shadowOf(activity).getNextStartedActivity(), password);
        assertEquals(jid.hashCode(), shadowOf(lock).getResultCode());
    }

    @Test
    public void lockedChatAsksForItsPasswordWhenOpened() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        lock(other, JID, "1234");
        assertTrue(LockUtils.isJIDLocked(JID));

        // Because the jid is now locked, the chat's hooks start PasswordLock for a result with
        // request code 717.
        com.lorsaria.Conversation chat = openChat(JID);
        ShadowActivity.IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(717, asked.requestCode);
        assertEquals(PasswordLock.class.getName(), asked.intent.getComponent().getClassName());

        // A wrong password leaves the lock screen open and shows the lock_wrong string as its
        // message.
        PasswordLock wrong = enter(asked.intent, "9999");
        assertFalse(wrong.isFinishing());
        assertEquals(wrong.getString(R.string.lock_wrong), ((TextView) wrong.findViewById(R.id.lock_message)).getText().toString());

        PasswordLock right = enter(asked.intent, "1234");
        assertTrue(right.isFinishing());
        // The right password's result code is passed back to the chat, which then stays open.
        shadowOf(chat).receiveResult(asked.intent, shadowOf(right).getResultCode(), null);
        assertFalse(chat.isFinishing());
    }

    @Test
    public void leavingTheLockScreenClosesTheChat() {
        lock(Robolectric.buildActivity(Activity.class).setup().get(), JID, "1234");
        com.lorsaria.Conversation chat = openChat(JID);
        Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        // A cancelled lock screen makes the chat finish itself.
        shadowOf(chat).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void rightPasswordRemovesTheLock() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        lock(activity, JID, "1234");
        // With the jid already locked, the same call starts the lock screen straight away, as no
        // dialog item is clicked before reading the started Intent.
        Conversation.showLockDialogWithRefresh(activity, JID);
        Intent remove = shadowOf(activity).getNextStartedActivity();
        // A wrong password (0000) keeps the lock, and the same Intent is then used again with the
        // right one.
        enter(remove, "0000");
        assertTrue(LockUtils.isJIDLocked(JID));
        enter(remove, "1234");
        assertFalse(LockUtils.isJIDLocked(JID));
    }

    @Test
    public void notificationsOfLockedChatsAreBlanked() {
        lock(Robolectric.buildActivity(Activity.class).setup().get(), JID, "1234");
        String open = "4915550002@s.whatsapp.net";
        // The sender is null, so blanking can only depend on the jid of the message key.
        FMessageWrapper locked = new FMessageWrapper(new TextMessageHolder(new UserJid(JID), false), null, "hi");
        FMessageWrapper unlocked = new FMessageWrapper(new TextMessageHolder(new UserJid(open), false), null, "hi");
        // Each pNotifi overload (String, CharSequence, JidDataHolder) returns an empty string for
        // the locked jid and passes text for another jid through unchanged.
        assertEquals("", Conversation.pNotifi(locked, "secret"));
        assertEquals("", Conversation.pNotifi(locked, (CharSequence) "secret"));
        assertEquals("", Conversation.pNotifi(new JidDataHolder(new UserJid(JID)), (CharSequence) "secret"));
        assertEquals("hello", Conversation.pNotifi(unlocked, "hello"));
        assertEquals("hello", Conversation.pNotifi(new JidDataHolder(new UserJid(open)), (CharSequence) "hello"));
    }
}
