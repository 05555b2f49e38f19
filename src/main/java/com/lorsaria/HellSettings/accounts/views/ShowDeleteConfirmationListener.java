/*
 * Forwards a dialog button press about one account to the row's showDeleteConfirmation, passing
 * the dialog and the pressed button index unchanged.
 */
package com.lorsaria.HellSettings.accounts.views;

import android.content.DialogInterface;

import com.lorsaria.HellSettings.accounts.AccountsManager;

public final class ShowDeleteConfirmationListener implements DialogInterface.OnClickListener {
   public final AccountRow row;
   /**
    * The account that the confirmation is about, fixed when the listener is made.
    */
   public final AccountsManager.Account account;

   public ShowDeleteConfirmationListener(AccountRow row, AccountsManager.Account account) {
      this.row = row;
      this.account = account;
   }

   public final void onClick(DialogInterface dialog, int which) {
      row.showDeleteConfirmation(account, dialog, which);
   }

   private static String decode(String str) {
      String temp = "";

      char[] chars = str.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         switch (i % 4) {
            case 0:
               temp += (char) (chars[i] ^ 0x3aaf5);
               break;
            case 1:
               temp += (char) (chars[i] ^ 0x5845ad61);
               break;
            case 2:
               temp += (char) (chars[i] ^ 0xe8b65d3a);
               break;
            default:
               temp += (char) ~chars[i];
         }
      }
      return temp;
   }
}
