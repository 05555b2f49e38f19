package wa;

import com.whatsapp.jid.UserJid;

/** Stands in for the host app's notification data: the jid of the chat it is about. */
public class JidDataHolder {
    public final UserJid jid;

    public JidDataHolder(UserJid jid) {
        this.jid = jid;
    }
}
