package com.whatsapp.jid;

/** Stands in for the host app's jid: a user's or group's address, such as "123@s.whatsapp.net". */
public class UserJid {
    private final String raw;

    public UserJid(String raw) {
        this.raw = raw;
    }

    public String getRawString() {
        return raw;
    }
}
