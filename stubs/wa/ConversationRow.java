package wa;

import android.content.Context;
import android.widget.FrameLayout;

/** Stands in for the host app's message row; the host sends a reaction to its message, recorded here. */
public class ConversationRow extends FrameLayout {
    private final FMessageWrapper message;
    public String sentReaction;

    public ConversationRow(Context context, FMessageWrapper message) {
        super(context);
        this.message = message;
    }

    public FMessageWrapper getFMessage() {
        return message;
    }

    public void sendReaction(String reaction) {
        sentReaction = reaction;
    }
}
