// Stand-in for QMUI arch's QMUISwipeBackActivityManager: d(Application) = init.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class d_2 {

    private static Application application;

    public static void d(Application app) {
        application = app;
    }
}
