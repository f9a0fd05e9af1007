// Stand-in for RxHttp's RxHttpFormParam: form fields, then the response parsed by Gson.
package k.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class t {

    private final String url;
    private final Map<String, String> fields = new LinkedHashMap<>();

    t(String url) {
        this.url = url;
    }

    public t t(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }

    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(() -> {
            T value = new Gson().fromJson(r.post(url, fields), type);
            if (value == null) {
                throw new IOException("Empty response from " + url);
            }
            return value;
        });
    }
}
