// Replacement for the HTTP library's cache settings (not served): a response cache on disk.
package j;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import j.f.b.b_2;
import okio.ByteString;

public final class e_2 {
    private static File dir;
    private static long maxSize;
    private static b_2 mode = b_2.ONLY_NETWORK;
    private static final Set<String> excludedKeys = new HashSet<>();

    private e_2() {
    }

    public static void h(File cacheDir, long size, b_2 cacheMode) {
        dir = cacheDir;
        maxSize = size;
        mode = cacheMode;
    }

    /**
     * Parameters that do not tell one cached answer from another, such as a time stamp.
     */
    public static void j(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }

    public static boolean readsCacheOnFailure() {
        return mode == b_2.REQUEST_NETWORK_FAILED_READ_CACHE && dir != null;
    }

    private static File file(String url, Map<String, String> params) {
        Map<String, String> kept = new TreeMap<>(params);
        kept.keySet().removeAll(excludedKeys);
        return new File(dir, ByteString.encodeUtf8(url + kept).md5().hex());
    }

    public static void put(String url, Map<String, String> params, String body) {
        if (dir == null || body.length() > maxSize) {
            return;
        }
        try {
            dir.mkdirs();
            Files.write(file(url, params).toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is cached for this request.
     */
    public static String get(String url, Map<String, String> params) throws IOException {
        File cached = file(url, params);
        return cached.exists() ? new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8) : null;
    }
}
