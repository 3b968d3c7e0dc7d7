// Replacement for the media picker library (not served): media helpers.
package com.quexin.pickmedialib;

import android.content.Context;
import android.media.MediaScannerConnection;

public final class MediaUtils {
    private MediaUtils() {
    }

    /**
     * Tells the media store about a new file, so that the gallery shows it.
     */
    public static void l(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
