package com.lorsaria.chatcustomize;

import java.util.HashMap;

/** View ids by name, looked up once. */
public class freqids {
    private static final HashMap<String, Integer> ids = new HashMap<>();

    /**
     * Each name goes to Resources only once; a name with no id caches 0 and is not looked up
     * again.
     */
    public static int getId(String name) {
        return ids.computeIfAbsent(name, n -> yo.getID(n, "id"));
    }
}
