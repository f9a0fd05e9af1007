// Stand-in for RxHttpPlugins: response cache directory and mode, keys left out of the cache key.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;
import okio.ByteString;
import okio.Okio;

public class RxHttpPlugins {

    private static File cacheDir;
    private static long maxSize;
    private static CacheMode cacheMode;
    private static Set<String> excludedKeys = new HashSet<>();

    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        RxHttpPlugins.maxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludedKeys = new HashSet<>(Arrays.asList(keys));
    }

    public static boolean excluded(String key) {
        return excludedKeys.contains(key);
    }

    public static synchronized void write(String key, String body) {
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || cacheDir == null || body.length() > maxSize) {
            return;
        }
        File[] old = cacheDir.listFiles();
        long size = body.length();
        for (File f : old == null ? new File[0] : old) {
            size += f.length();
        }
        // Past the size limit, every cached file is deleted at once, rather than only the least
        // recently used entries as in RxHttp's disk cache.
        if (size > maxSize) {
            for (File f : old) {
                f.delete();
            }
        }
        try {
            cacheDir.mkdirs();
            Okio.buffer(Okio.sink(file(key))).writeUtf8(body).close();
        } catch (IOException ignored) {
        }
    }

    public static synchronized String read(String key) {
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || cacheDir == null || !file(key).exists()) {
            return null;
        }
        try {
            return Okio.buffer(Okio.source(file(key))).readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    private static File file(String key) {
        return new File(cacheDir, ByteString.encodeUtf8(key).md5().hex());
    }
}
