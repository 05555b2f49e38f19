/*
 * Turns a click on an account's view into row.showAccountOptions for that account, passing the
 * clicked view along with it.
 */
package com.lorsaria.HellSettings.accounts.views;

import android.view.View;

import com.lorsaria.HellSettings.accounts.AccountsManager;

public final class ShowAccountOptionsListener implements View.OnClickListener {
   public final AccountRow row;
   /**
    * Bound at construction, so each account row needs a listener of its own.
    */
   public final AccountsManager.Account account;

   public ShowAccountOptionsListener(AccountRow row, AccountsManager.Account account) {
      this.row = row;
      this.account = account;
   }

   public final void onClick(View v) {
      // v is the view that was clicked, handed on unchanged.
      row.showAccountOptions(account, v);
   }

   private static String decode(String str) {
      String temp = "";

      char[] chars = str.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         switch (i % 4) {
            case 0:
               temp += (char) (chars[i] ^ 0x2f65e);
               break;
            case 1:
               temp += (char) (chars[i] ^ 0x56d913e3);
               break;
            case 2:
               temp += (char) (chars[i] ^ 0x14053430);
               break;
            default:
               temp += (char) ~chars[i];
         }
      }
      return temp;
   }
}
