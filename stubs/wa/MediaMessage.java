package wa;

import com.whatsapp.MediaData;

/** Stands in for the host app's media message: a message with its media data. */
public class MediaMessage extends FMessageWrapper {
    private final MediaData mediaData;

    public MediaMessage(TextMessageHolder messageKey, MediaData mediaData) {
        super(messageKey, messageKey.jid, null);
        this.mediaData = mediaData;
    }

    public Object getMediaData() {
        return mediaData;
    }
}
