// Stand-in for RxHttp's RxHttpFormParam: form fields, then the response parsed by Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.rxjava.rxlife.ObservableLife;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class RxHttpFormParam {

    private final String url;
    private final Map<String, String> fields = new LinkedHashMap<>();

    RxHttpFormParam(String url) {
        this.url = url;
    }

    public RxHttpFormParam add(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }

    /**
     * Returns an ObservableLife directly, where RxHttp's asClass gives an Observable.
     */
    public <T> ObservableLife<T> asClass(Class<T> type) {
        return new ObservableLife<>(() -> {
            T value = new Gson().fromJson(RxHttp.post(url, fields), type);
            if (value == null) {
                throw new IOException("Empty response from " + url);
            }
            return value;
        });
    }
}
