package wa;

import android.view.View;

/** Stands in for the host app's holder of a chat list row: the row's view. */
public class ChatRowHolder {
    public final View view;

    public ChatRowHolder(View view) {
        this.view = view;
    }
}
