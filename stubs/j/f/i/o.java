// Replacement for the HTTP library's request builder (not served): form requests over OkHttp.
package j.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import rings.seven.show.entity.ApiConfig;

public abstract class o {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    final String url;
    final Map<String, String> params = new LinkedHashMap<>();

    o(String path) {
        url = path.startsWith("http") ? path : ApiConfig.baseUrl + path;
    }

    /**
     * A form POST to path; a path without a scheme is taken relative to ApiConfig.baseUrl.
     */
    public static o n(String path) {
        return new q(path);
    }

    public o d(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * debug: print every request and its answer.
     */
    public static void p(boolean debugLog, boolean segmentLog) {
        debug = debugLog;
    }
}
