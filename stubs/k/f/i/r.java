// Stand-in for RxHttp (generated class RxHttp): form POSTs to ApiConfig.baseUrl over OkHttp, cached by RxHttpPlugins.
package k.f.i;

import android.util.Log;

import com.ixlevel.vedio.editor.entity.ApiConfig;

import java.io.IOException;
import java.util.Map;

import k.e_2;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class r {

    private static OkHttpClient client;
    private static boolean debug;

    public static void p(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void s(boolean debug, boolean segmentPrint) {
        r.debug = debug;
    }

    public static t q(String path) {
        return new t(ApiConfig.baseUrl + path);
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
            if (!e_2.excluded(e.getKey())) {
                cacheKey.append('&').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        String body;
        try (Response response = client().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            body = response.body().string();
            e_2.write(cacheKey.toString(), body);
        } catch (IOException e) {
            body = e_2.read(cacheKey.toString());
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
