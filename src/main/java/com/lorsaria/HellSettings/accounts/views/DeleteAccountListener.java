/*
 * Forwards a dialog button press to the row's deleteAccount for the account it was made with, so a
 * dialog builder can be handed one listener per account.
 */
package com.lorsaria.HellSettings.accounts.views;

import android.content.DialogInterface;

import com.lorsaria.HellSettings.accounts.AccountsManager;

public final class DeleteAccountListener implements DialogInterface.OnClickListener {
   /**
    * The row that owns the dialog and does the deleting; both fields are fixed at construction.
    */
   public final AccountRow row;
   public final AccountsManager.Account account;

   public DeleteAccountListener(AccountRow row, AccountsManager.Account account) {
      this.row = row;
      this.account = account;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // The dialog and the pressed button index are passed through unchanged.
      row.deleteAccount(account, dialog, which);
   }

   private static String decode(String str) {
      String temp = "";

      char[] chars = str.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         switch (i % 4) {
            case 0:
               temp += (char) (chars[i] ^ 0x47265);
               break;
            case 1:
               temp += (char) (chars[i] ^ 0x588c9a71);
               break;
            case 2:
               temp += (char) (chars[i] ^ 0xebc61933);
               break;
            default:
               temp += (char) ~chars[i];
         }
      }
      return temp;
   }
}
