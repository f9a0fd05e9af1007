// Stand-in for the permission library's PermissionChecker.
package lib.permission.core;

import android.content.Context;

import e.c.a.j_2;

public class PermissionChecker {

    public static boolean isGranted(Context context, String permission) {
        return j_2.d(context, permission);
    }
}
