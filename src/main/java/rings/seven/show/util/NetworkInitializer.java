/*
 * Builds the shared OkHttp client once at app start with a cookie store file and 10-second
 * connect, read and write timeouts. It then passes the client, and cache settings under the
 * external cache directory, to the j.* helper calls.
 */
package rings.seven.show.util;

import android.app.Application;

import j.e_2;
import j.f.b.b_2;
import j.f.i.o;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInitializer {
    public static void init(Application application) {
        File cookieCacheFile = new File(application.getExternalCacheDir(), "RxHttpCookie");

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new j.f.e.a(cookieCacheFile));

        // 连接、读取、写入超时均为10秒
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS);

        // 设置全局OkHttpClient
        o.m(builder.build());
        // 开启Log
        o.p(true, true);

        // 设置缓存
        e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 10000 * 10L,
                b_2.REQUEST_NETWORK_FAILED_READ_CACHE);

        e_2.j("time");
    }
}
