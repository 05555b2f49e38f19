/*
 * Routes a dialog button press to the static AccountRow.dismissDialog. It carries no row or
 * account, so one shared instance serves every dialog.
 */
package com.lorsaria.HellSettings.accounts.views;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
   public static final DismissDialogListener INSTANCE = new DismissDialogListener();

   /**
    * Private, so INSTANCE stays the only object.
    */
   private DismissDialogListener() {
   }

   public final void onClick(DialogInterface dialog, int which) {
      AccountRow.dismissDialog(dialog, which);
   }

   private static String decode(String str) {
      String temp = "";

      char[] chars = str.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         switch (i % 4) {
            case 0:
               temp += (char) (chars[i] ^ 0x39717);
               break;
            case 1:
               temp += (char) (chars[i] ^ 0x5839d81d);
               break;
            case 2:
               temp += (char) (chars[i] ^ 0xdb2daba2);
               break;
            default:
               temp += (char) ~chars[i];
         }
      }
      return temp;
   }
}
