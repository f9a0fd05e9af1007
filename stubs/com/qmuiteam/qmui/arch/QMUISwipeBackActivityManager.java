// Stand-in for QMUI arch's QMUISwipeBackActivityManager.
package com.qmuiteam.qmui.arch;

import android.app.Application;

/**
 * init only stores the application; QMUI's also tracks activities.
 */
public class QMUISwipeBackActivityManager {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
