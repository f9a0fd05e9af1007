// Stand-in for RxHttp's CookieStore: an okhttp3.CookieJar keeping each host's cookies in a file under a directory.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.Okio;

/**
 * Unlike RxHttp's CookieStore, there is no memory cache and no removeCookie or removeAllCookie, so
 * every call reads the host's file again.
 */
public class CookieStore implements CookieJar {

    private final File dir;

    public CookieStore(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> all = new LinkedHashMap<>();
        for (Cookie c : load(url)) {
            all.put(c.name() + c.path(), c);
        }
        for (Cookie c : cookies) {
            all.put(c.name() + c.path(), c);
        }
        StringBuilder sb = new StringBuilder();
        for (Cookie c : all.values()) {
            if (c.expiresAt() > System.currentTimeMillis()) {
                sb.append(c).append('\n');
            }
        }
        try {
            dir.mkdirs();
            Okio.buffer(Okio.sink(new File(dir, url.host()))).writeUtf8(sb.toString()).close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        for (Cookie c : load(url)) {
            if (c.matches(url) && c.expiresAt() > System.currentTimeMillis()) {
                list.add(c);
            }
        }
        return list;
    }

    private List<Cookie> load(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        File file = new File(dir, url.host());
        if (file.exists()) {
            try {
                for (String line : Okio.buffer(Okio.source(file)).readUtf8().split("\n")) {
                    Cookie c = line.isEmpty() ? null : Cookie.parse(url, line);
                    if (c != null) {
                        list.add(c);
                    }
                }
            } catch (IOException ignored) {
            }
        }
        return list;
    }
}
