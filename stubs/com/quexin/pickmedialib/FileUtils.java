// Replacement for the media picker library (not served): file helpers.
package com.quexin.pickmedialib;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class FileUtils {
    private static final AtomicInteger counter = new AtomicInteger();

    private FileUtils() {
    }

    /**
     * A new name on every call: the time, then a running number.
     */
    public static String createFileName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_" + counter.incrementAndGet();
    }

    /**
     * Makes the folder and its parents; returns whether it exists afterwards.
     */
    public static boolean c(String dir) {
        File folder = new File(dir);
        return folder.isDirectory() || folder.mkdirs();
    }

    /**
     * Copies source over target; returns false when it could not.
     */
    public static boolean copyFile(String source, String target) {
        try {
            File targetFile = new File(target);
            c(targetFile.getParent());
            Files.copy(new File(source).toPath(), targetFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
