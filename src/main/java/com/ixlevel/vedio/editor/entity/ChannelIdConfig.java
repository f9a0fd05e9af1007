/*
 * Maps the build's channel string resource to a numeric channel id through a fixed name-to-number
 * table. The single instance has no state, and the lookup is static.
 */
package com.ixlevel.vedio.editor.entity;

import com.ixlevel.vedio.editor.App;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import shark.film.editing.R;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    //渠道名对应的渠道编号
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12), TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14), TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu", 17));

    private ChannelIdConfig() {}

    /**
     * Reads R.string.channel from the application instance on each call. It returns null when that
     * name is not in the table, so callers receive a boxed Integer that may be null.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
