/*
 * Thin typed accessors over two SharedPreferences. Both are null until yo.init assigns them, so
 * any call made before that throws NullPointerException. Writes use apply, so they take effect in
 * memory at once and reach disk in the background.
 */
package com.lorsaria.chatcustomize;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;

/**
 * The mod's settings (prefs) and its per-chat store (privPrefs). A colour key may hold a
 * two-colour gradient: key + "_gradient" says so, key + "_start" and key + "_end" hold its colours.
 */
public class shp {
    public static SharedPreferences prefs;
    static SharedPreferences privPrefs;

    public static String getPrefString(String key, String def) {
        return prefs.getString(key, def);
    }

    public static int getPrefInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public static boolean getBooleanPriv(String key) {
        return getBooleanPriv(key, false);
    }

    public static boolean getBooleanPriv(String key, boolean def) {
        return privPrefs.getBoolean(key, def);
    }

    public static void setBooleanPriv(String key, boolean value) {
        privPrefs.edit().putBoolean(key, value).apply();
    }

    public static String getStringPriv(String key, String def) {
        return privPrefs.getString(key, def);
    }

    public static void setStringPriv(String key, String value) {
        privPrefs.edit().putString(key, value).apply();
    }

    public static boolean getIsGradiet(String key) {
        // Only the flag is checked; the start and end colours may still be unset.
        return prefs.getBoolean(key + "_gradient", false);
    }

    public static GradientDrawable getGradientDrawable(String key) {
        // The colours run left to right from key_start to key_end, and a missing one reads as 0,
        // fully transparent; every call builds a new drawable.
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{prefs.getInt(key + "_start", 0), prefs.getInt(key + "_end", 0)});
    }
}
