package wa;

import com.whatsapp.jid.UserJid;

/** Stands in for the host app's message key: the chat's jid and whether the user sent it. */
public class TextMessageHolder {
    public final UserJid jid;
    public final boolean fromMe;

    public TextMessageHolder(UserJid jid, boolean fromMe) {
        this.jid = jid;
        this.fromMe = fromMe;
    }
}
