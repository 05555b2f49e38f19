/*
 * A row view that shows one account's name, phone number and avatar, and leads to dialogs for
 * switching to or deleting that account. Each constructor calls init, which stores the context and
 * inflates the row's layout into itself. setAccount then fills the inflated views, stores the
 * account and sets a click listener built with this row and the account. showAccountOptions and
 * showDeleteConfirmation build the two dialogs, and deleteAccount removes the account's directory
 * under accountsFolder and then restarts through Utils.Restart.
 */
package com.lorsaria.HellSettings.accounts.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsaria.HellSettings.accounts.AccountsManager;
import com.lorsaria.HellSettings.accounts.Utils;
import com.lorsaria.HellSettings.accounts.utils.CircleImageView;
import com.lorsaria.chatcustomize.yo;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class AccountRow extends RelativeLayout {

    /**
     * Computed once per instance from the application path of yo.getCtx(), not the constructor's
     * context; deleteAccount appends a separator and the account id to it.
     */
    private final String accountsFolder = Utils.getApplicationPath(yo.getCtx()) + decode("").intern();

    // Decodes an obfuscated string literal
    private static String decode(String str) {
        String temp = "";

        char[] chars = str.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            // The index modulo 4 picks the transform: indexes 0, 1 and 2 are XORed with their own
            // mask and index 3 is bitwise complemented, so index 6 uses the third mask and index 7
            // the complement; the char cast keeps only the low 16 bits of each result.
            switch(i % 4){
                case 0:
                    temp += (char) (chars[i] ^ 0x39c66);
                    break;
                case 1:
                    temp += (char) (chars[i] ^ 0x583a5b03);
                    break;
                case 2:
                    temp += (char) (chars[i] ^ 0xdc819e90);
                    break;
                default:
                    temp += (char) ~chars[i];
            }
        }
        return temp;
    }

    /**
     * Assigned by init in every constructor; the dialogs, the fallback drawable and the toast all
     * depend on it.
     */
    Context mContext;
    AccountsManager.Account mAccount;

    private void init(Context context) {
        mContext = context;

        // Inflating with attachToRoot true places the layout's views directly inside this row,
        // which is why setAccount can find them with findViewById; it must run before setAccount.
        LayoutInflater.from(context).inflate(yo.getID(decode("").intern(), decode("").intern()), this, true);
    }

    public AccountRow(final Context context) {
        super(context);
        init(context);
    }

    public AccountRow(final Context context,final AttributeSet attr) {
        super(context,attr);
        init(context);
    }

    public AccountRow(final Context context,final AttributeSet attr,final int defStyleAttr) {
        super(context,attr,defStyleAttr);
        init(context);
    }

    public AccountRow(final Context context,final AttributeSet attr,final int defStyleAttr,final int defStyleRes) {
        super(context,attr,defStyleAttr,defStyleRes);
        init(context);
    }

    public void setAccount(AccountsManager.Account account) {
        TextView textView = findViewById(yo.getID(decode("").intern(), decode("").intern()));
        TextView textPhone = findViewById(yo.getID(decode("").intern(), decode("").intern()));
        CircleImageView avatarView = findViewById(yo.getID(decode("").intern(), decode("").intern()));

        String name = account.getName();
        String phoneNumber = account.getPhoneNumber();

        // In case name or avatar wasn't set for some weird reason, do set it to a default value
        if (name == null || name.contentEquals(""))
            name = decode("").intern();

        // With no stored picture, a drawable resource resolved by yo.getID is used instead.
        Drawable pfp = account.getProfilePicture();
        if (pfp == null)
            pfp = mContext.getResources().getDrawable(yo.getID(decode("").intern(), decode("").intern()));

        textView.setText(name);
        // Unlike the name, the phone number is shown exactly as the account returns it.
        textPhone.setText(phoneNumber);
        avatarView.setImageDrawable(pfp);

        mAccount = account;

        // Each call replaces the previous listener, so a reused row acts on the latest account.
        setOnClickListener(new ShowAccountOptionsListener(this, account));
    }

    public void showAccountOptions(AccountsManager.Account account, View v) {
        this.setClickable(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(yo.getString(decode("").intern()));
        builder.setMessage(yo.getString(decode("").intern()));
        // The positive button switches accounts and the neutral one opens the delete confirmation.
        builder.setPositiveButton(yo.getString(decode("").intern()), new SwitchAccountListener(account));
        builder.setNeutralButton(yo.getString(decode("").intern()), new ShowDeleteConfirmationListener(this, account));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Ignores dialog and which; they match the arguments of a dialog click callback.
     */
    static void switchAccount(AccountsManager.Account account, DialogInterface dialog, int which) {
        Utils.getAccountsManager().switchToAccount(account);
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    public void showDeleteConfirmation(AccountsManager.Account account, DialogInterface dialog, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(yo.getString(decode("").intern()));
        builder.setMessage(yo.getString(decode("").intern()));
        builder.setPositiveButton(yo.getString(decode("").intern()), new DeleteAccountListener(this, account));
        // The negative button uses the platform's "no" label and one shared dismiss listener.
        builder.setNegativeButton(android.R.string.no, DismissDialogListener.INSTANCE);
        AlertDialog dialog1 = builder.create();
        dialog1.show();
    }

    public void deleteAccount(AccountsManager.Account account, DialogInterface dialog, int which) {
        boolean found = false;
        // Accounts are matched by id, with the list fetched again from the manager on each pass.
        for (int i = 0; i < Utils.getAccountsManager().getAccounts().size(); i++) {
            if (Utils.getAccountsManager().getAccounts().get(i).getId() == account.getId()) {
                found = true;
                try {
                    // For an id of 3 this removes accountsFolder/3 with all its contents; the
                    // restart only follows a deletion that did not throw.
                    FileUtils.deleteDirectory(new File(accountsFolder + File.separator + Utils.getAccountsManager().getAccounts().get(i).getId()));
                    Utils.Restart(mContext);
                } catch (IOException e) {
                    // On failure the error is only printed: there is no restart, and no toast
                    // because found is already true.
                    e.printStackTrace();
                }
            }
        }
        // The toast appears only when no account in the manager's list had the same id.
        if (!found) {
            Toast.makeText(mContext, decode("").intern(), Toast.LENGTH_SHORT).show();
        }
    }

}
