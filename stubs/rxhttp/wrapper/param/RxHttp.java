// Stand-in for RxHttp (generated class RxHttp): form POSTs to ApiConfig.baseUrl over OkHttp, cached by RxHttpPlugins.
package rxhttp.wrapper.param;

import android.util.Log;

import com.ixlevel.vedio.editor.entity.ApiConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

public class RxHttp {

    private static OkHttpClient client;
    private static boolean debug;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * segmentPrint is ignored here; in RxHttp it splits long log output into segments.
     */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(ApiConfig.baseUrl + path);
    }

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    static String post(String url, Map<String, String> fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        StringBuilder cacheKey = new StringBuilder(url);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            form.add(e.getKey(), e.getValue());
            if (!RxHttpPlugins.excluded(e.getKey())) {
                cacheKey.append('&').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        String body;
        try (Response response = client().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            // A non-2xx status throws a plain IOException, where RxHttp throws
            // HttpStatusCodeException; because the catch below handles it, an HTTP error also
            // falls back to the cache.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            body = response.body().string();
            RxHttpPlugins.write(cacheKey.toString(), body);
        } catch (IOException e) {
            body = RxHttpPlugins.read(cacheKey.toString());
            if (body == null) {
                throw e;
            }
        }
        if (debug) {
            Log.d("RxHttp", url + " " + fields + " -> " + body);
        }
        return body;
    }
}
