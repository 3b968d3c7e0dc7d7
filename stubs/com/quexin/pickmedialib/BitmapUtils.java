// Replacement for the media picker library (not served): bitmap helpers.
package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Saves the bitmap as a JPEG under a new name in dir; returns its path, or null on failure.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir) {
        FileUtils.c(dir);
        File file = new File(dir, FileUtils.createFileName() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
