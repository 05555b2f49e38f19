/*
 * Robolectric tests of per-contact privacy settings in the mod. Before each test a plain Activity
 * whose Intent carries JID is registered as the chat info screen, which makes yo.getCurr_sJid
 * return JID. That current jid is state shared by the settings: yo.wantsSpecific and
 * bindContactName read it, and the tests move it to OTHER with setCurr_sJid to show that a setting
 * stored for JID does not apply to another contact.
 */
package com.lorsaria.chatcustomize;

import static com.lorsaria.chatcustomize.LockTest.JID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorsaria.youbasha.ui.activity.CallsPrivacy;
import com.lorsaria.youbasha.ui.activity.specPrivacy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    static final String OTHER = "4915550002@s.whatsapp.net";
    Activity info;

    // the chat info screen; the key of its jid extra is hidden, so "" here
    @Before
    public void openChatInfo() {
        info = Robolectric.buildActivity(Activity.class, new Intent().putExtra("", JID)).setup().get();
        Conversation.setChatInfo(info);
    }

    @Test
    public void aChoiceIsStoredForThatContactAndShowsOnItsSwitch() {
        assertEquals(JID, yo.getCurr_sJid());
        // The switch listener is given index 3, and the choices dialog opens on a click. Picking
        // item 1 and confirming stores PRIVACY + JID + "_1" as true and "_0" as false, checks the
        // switch and turns wantsSpecific on.
        specPrivacy privacy = new specPrivacy(info, JID);
        SwitchCompat sw = new SwitchCompat(info);
        privacy.setSW(sw);
        sw.setOnCheckedChangeListener(new SwitchChangeListener(privacy, 3));
        privacy.onClick(new View(info));
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choices).clickOnItem(1);
        DialogsTest.press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(choices.isShowing());
        assertTrue(sw.isChecked());
        assertTrue(shp.getBooleanPriv(specPrivacy.PRIVACY + JID + "_1"));
        assertFalse(shp.getBooleanPriv(specPrivacy.PRIVACY + JID + "_0"));
        assertTrue(yo.wantsSpecific());
        // Toggling the switch turns wantsSpecific on and off for JID; once the current jid is
        // OTHER it reads false.
        sw.setChecked(false);
        assertFalse(yo.wantsSpecific());
        sw.setChecked(true);
        assertTrue(yo.wantsSpecific());
        yo.setCurr_sJid(OTHER);
        assertFalse(yo.wantsSpecific());
    }

    @Test
    public void switchesAreStoredForThatContactAlone() {
        // setupPrivacySwitches' key for the hidden name is "" + jid here
        new SwitchChangeListener(JID, 0).onCheckedChanged(null, true);
        // With switch 0 on for JID, a name view bound while JID is current is made INVISIBLE,
        // while one bound for OTHER stays VISIBLE.
        TextView name = new TextView(info);
        Conversation.bindContactName(name);
        assertEquals(View.INVISIBLE, name.getVisibility());
        yo.setCurr_sJid(OTHER);
        TextView otherName = new TextView(info);
        Conversation.bindContactName(otherName);
        assertEquals(View.VISIBLE, otherName.getVisibility());

        // Switch 1 sets and clears the custom call block for JID alone.
        new SwitchChangeListener(JID, 1).onCheckedChanged(null, true);
        assertTrue(CallsPrivacy.isContactCustomBlocked(JID));
        assertFalse(CallsPrivacy.isContactCustomBlocked(OTHER));
        new SwitchChangeListener(JID, 1).onCheckedChanged(null, false);
        assertFalse(CallsPrivacy.isContactCustomBlocked(JID));

        // Checking this switch marks JID, and only JID, as having specific privacy, and shows the
        // media download dialog.
        SwitchCompat media = new SwitchCompat(info);
        media.setOnCheckedChangeListener(new CallsSwitchListener(JID, new MediaDLCustomDialog(info, JID)));
        media.setChecked(true);
        assertTrue(yo.isSpecificPrivacy(JID));
        assertFalse(yo.isSpecificPrivacy(OTHER));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
