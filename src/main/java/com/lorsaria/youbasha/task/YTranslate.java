/*
 * Reads the target language once into a static field; it stays null until init runs, and it
 * defaults to the device's language code, such as "en".
 */
package com.lorsaria.youbasha.task;

import com.lorsaria.chatcustomize.shp;

import java.util.Locale;

/** The language that messages are translated into. */
public class YTranslate {
    public static String language;

    public static void init() {
        language = shp.getPrefString("translate_language", Locale.getDefault().getLanguage());
    }
}
