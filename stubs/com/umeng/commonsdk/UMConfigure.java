// Stand-in for the Umeng analytics SDK's UMConfigure (analytics service not rebuilt): logs the calls.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
        Log.d("UMConfigure", "preInit " + appKey + " " + channel);
    }

    /**
     * Only logs; the Umeng SDK would initialise analytics here.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + appKey + " " + channel);
    }
}
