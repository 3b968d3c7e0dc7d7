// Replacement for the HTTP library's cookie store (not served): OkHttp cookies kept in a file.
package j.f.e;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a implements CookieJar {
    private final File file;
    /**
     * Keyed by domain, path and name, so a newer cookie replaces the older one.
     */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public a(File file) {
        this.file = file;
        if (file.exists()) {
            try {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    int tab = line.indexOf('\t');
                    HttpUrl url = tab > 0 ? HttpUrl.parse(line.substring(0, tab)) : null;
                    Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
                    if (cookie != null) {
                        cookies.put(key(cookie), cookie);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static String key(Cookie cookie) {
        return cookie.domain() + cookie.path() + ";" + cookie.name();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie cookie : list) {
            cookies.put(key(cookie), cookie);
        }
        List<String> lines = new ArrayList<>();
        for (Cookie cookie : cookies.values()) {
            if (cookie.persistent()) {
                String origin = (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path();
                lines.add(origin + "\t" + cookie);
            }
        }
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies.values()) {
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
