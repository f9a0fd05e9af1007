// Stand-in for RxHttp's CacheMode (package cahce, as the library spells it).
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /**
     * RxHttp has further modes; this stub keeps only this one.
     */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
