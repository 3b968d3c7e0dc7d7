// Replacement for the HTTP library's form request (not served): posts the fields and reads JSON with Gson.
package j.f.i;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import j.e_2;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class q extends o {

    q(String path) {
        super(path);
    }

    /**
     * Emits the answer parsed into type, off the main thread. A failed call is answered from the
     * cache when the cache mode allows it, else it errors.
     */
    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(fetch(), type))
                .subscribeOn(Schedulers.io());
    }

    private String fetch() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(form::add);
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            String body = response.body().string();
            if (debug) {
                System.out.println("POST " + url + " " + params + " -> " + body);
            }
            e_2.put(url, params, body);
            return body;
        } catch (IOException e) {
            String cached = e_2.readsCacheOnFailure() ? e_2.get(url, params) : null;
            if (cached == null) {
                throw e;
            }
            return cached;
        }
    }
}
