/*
 * Lists, reads and swaps the saved accounts kept beside the app's live data in its data folder.
 * getAccounts keeps only the all-digit subfolders and builds an Account for each, and each Account
 * reads its properties file once, when it is made. switchToAccount stores the live data under a
 * fresh id, moves the chosen account's files into the data folder, removes its folder and restarts
 * through Utils, so the app starts on those files.
 */
package com.lorsaria.HellSettings.accounts;

import android.graphics.drawable.Drawable;

import com.lorsaria.chatcustomize.yo;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

/**
 * The saved accounts: each is a folder named by its id under the accounts folder, holding that
 * account's app data. The data of every account, the active one's too, keeps INFO (name and phone)
 * and PHOTO, so they travel with it.
 */
public class AccountsManager {
    static final String INFO = "account.properties", PHOTO = "photo.png";

    // the folder that AccountRow deletes from: the app's path and a hidden name, "" here
    private static File accountsFolder() {
        // Everything under this folder that is not an account folder counts as the live data of
        // the active account.
        return new File(Utils.getApplicationPath(yo.getCtx()));
    }

    private static boolean isAccount(File file) {
        // A name such as "12" matches, while "12a" or any plain file does not.
        return file.isDirectory() && file.getName().matches("\\d+");
    }

    public List<Account> getAccounts() {
        List<Account> accounts = new ArrayList<>();
        for (File folder : accountsFolder().listFiles(AccountsManager::isAccount)) {
            accounts.add(new Account(folder));
        }
        // Sorted by numeric id, so the last element holds the highest id, which switchToAccount
        // relies on.
        accounts.sort(Comparator.comparingLong(Account::getId));
        return accounts;
    }

    // saves the app's data as a new account folder, puts the account's data in its place, restarts
    public void switchToAccount(Account account) {
        File root = accountsFolder();
        List<Account> accounts = getAccounts();
        // The new id is one past the highest: with accounts 3 and 7 the live data goes to folder
        // 8. The list holds at least the chosen account, so get(size - 1) has an element.
        File saved = new File(root, String.valueOf(accounts.get(accounts.size() - 1).getId() + 1));
        try {
            // The live data has to leave before the account's files come in, or same-named entries
            // would collide. Account folders, the target among them, stay where they are.
            for (File data : root.listFiles(file -> !isAccount(file))) {
                FileUtils.moveToDirectory(data, saved, true);
            }
            for (File data : account.folder.listFiles()) {
                // root already exists, so no folder is created. An IOException partway leaves the
                // moves done so far in place and is rethrown unchecked.
                FileUtils.moveToDirectory(data, root, false);
            }
            // The emptied folder goes, so it no longer lists as an account.
            FileUtils.deleteDirectory(account.folder);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Comes after the swap, so the new process starts from the moved files.
        Utils.Restart(yo.getCtx());
    }

    public static class Account {
        final File folder;
        private final Properties info = new Properties();

        Account(File folder) {
            this.folder = folder;
            // INFO is read once here; later changes to the file are not seen by this object.
            try (Reader reader = new FileReader(new File(folder, INFO))) {
                info.load(reader);
            } catch (IOException e) {
                // no name or number saved: AccountRow shows its defaults
            }
        }

        public long getId() {
            // Names that pass isAccount parse, but a digit run too long for a long throws
            // NumberFormatException.
            return Long.parseLong(folder.getName());
        }

        public String getName() {
            // null when the file or the key is missing.
            return info.getProperty("name");
        }

        public String getPhoneNumber() {
            return info.getProperty("phone");
        }

        public Drawable getProfilePicture() {
            // Drawable.createFromPath gives null when the photo is missing or cannot be decoded.
            return Drawable.createFromPath(new File(folder, PHOTO).getPath());
        }
    }
}
