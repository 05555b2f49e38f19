/*
 * Sends a dialog button press to the static AccountRow.switchAccount with the account it was made
 * for. Because that call is static, this listener holds no row, unlike the others here.
 */
package com.lorsaria.HellSettings.accounts.views;

import android.content.DialogInterface;

import com.lorsaria.HellSettings.accounts.AccountsManager;

public final class SwitchAccountListener implements DialogInterface.OnClickListener {
   public final AccountsManager.Account account;

   public SwitchAccountListener(AccountsManager.Account account) {
      this.account = account;
   }

   public final void onClick(DialogInterface dialog, int which) {
      AccountRow.switchAccount(account, dialog, which);
   }

   private static String decode(String str) {
      String temp = "";

      char[] chars = str.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         switch (i % 4) {
            case 0:
               temp += (char) (chars[i] ^ 0x431b1);
               break;
            case 1:
               temp += (char) (chars[i] ^ 0x5871d808);
               break;
            case 2:
               temp += (char) (chars[i] ^ 0x85a80336);
               break;
            default:
               temp += (char) ~chars[i];
         }
      }
      return temp;
   }
}
