package wa;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Stands in for the host app's file provider: a Uri that other apps can be given for a file. */
public class FileUriHelper {
    public static Uri getUriForFile(Context context, File file) {
        return Uri.fromFile(file);
    }
}
