/*
 * Builds an accounts layout on disk and checks that listing and switching work on it. Each
 * numbered folder under the app path holds one saved account, and files directly in the root
 * belong to the account in use. Switching must move the chosen account's files to the root, delete
 * its folder, save the current files into a new numbered folder and restart with a cleared task.
 */
package com.lorsaria.HellSettings.accounts.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lorsaria.HellSettings.accounts.AccountsManager;
import com.lorsaria.HellSettings.accounts.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountRowTest {
    /**
     * Creates the folder and any parents first, then writes the text and returns the written file.
     */
    static File write(File folder, String name, String text) throws Exception {
        folder.mkdirs();
        return Files.writeString(new File(folder, name).toPath(), text).toFile();
    }

    @Test
    public void switchingPutsTheAccountsDataInPlaceAndKeepsTheOneLeft() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = new File(Utils.getApplicationPath(app));
        write(new File(root, "1"), "account.properties", "name=Ann\nphone=+49 1555 0001\n");
        write(new File(root, "1"), "chats.db", "Ann's chats");
        write(new File(root, "2"), "account.properties", "phone=+49 1555 0002\n");
        write(root, "chats.db", "current chats");

        List<AccountsManager.Account> accounts = Utils.getAccountsManager().getAccounts();
        assertEquals(2, accounts.size());
        assertEquals(1, accounts.get(0).getId());
        assertEquals("Ann", accounts.get(0).getName());
        assertEquals("+49 1555 0001", accounts.get(0).getPhoneNumber());
        // Account 2 has no name line and no picture file, so both read as null.
        assertNull(accounts.get(1).getName());
        assertNull(accounts.get(1).getProfilePicture());

        new SwitchAccountListener(accounts.get(0)).onClick(null, 0);
        assertEquals("Ann's chats", Files.readString(new File(root, "chats.db").toPath()));
        assertFalse(new File(root, "1").exists());
        // The previous root data lands in folder 3, so the count stays at two accounts.
        assertEquals("current chats", Files.readString(new File(root, "3/chats.db").toPath()));
        assertEquals(2, Utils.getAccountsManager().getAccounts().size());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
