package emotional.status.english;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class Utils {
    /**
     * Asks the media scanner to index the file with the given MIME type, so galleries show it.
     */
    public static void scanMedia(Context context, File file, String mimeType) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mimeType}, null);
    }
}
