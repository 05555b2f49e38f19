/*
 * Holds a one-entry string table and hands it, with the key, to dobh.getString.
 */
package com.lorsaria.yo;

public class dobhac {
   public static final String[] strings = new String[1];

   static {
      strings[0] = "";
   }

   public static String getString(long l) {
      return dobh.getString(l, strings);
   }
}
