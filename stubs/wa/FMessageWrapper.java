package wa;

import com.whatsapp.jid.UserJid;

/** Stands in for the host app's message: its key, its sender and its text. */
public class FMessageWrapper {
    public final TextMessageHolder messageKey;
    public final UserJid sender;
    public final String text;

    public FMessageWrapper(TextMessageHolder messageKey, UserJid sender, String text) {
        this.messageKey = messageKey;
        this.sender = sender;
        this.text = text;
    }

    public UserJid getJid() {
        return sender;
    }
}
