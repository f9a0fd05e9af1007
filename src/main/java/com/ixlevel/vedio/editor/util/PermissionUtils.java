/*
 * Wraps XXPermissions so that a screen can request runtime permissions and continue only once all
 * of them are granted. A denial, or a grant that leaves some permissions out, shows a dialog
 * offering to open the app's permission settings page, and the callback is not invoked on those
 * paths.
 */
package com.ixlevel.vedio.editor.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionUtils {

    public static void requestPermissions(final Activity activity, final PermissionCallback callback, String... permissions) {
        XXPermissions permissionRequest = XXPermissions.with(activity);
        permissionRequest.permission(permissions);
        permissionRequest.request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissionList, boolean permanently) {
                showPermissionDialog(activity, permissionList);
            }

            @Override
            public void onGranted(List<String> permissionList, boolean allGranted) {
                // Only a full grant reaches the callback, and a null callback is allowed.
                if (allGranted){
                    if (callback!=null){
                        callback.onGranted();
                    }
                }else{
                    showPermissionDialog(activity, permissionList);
                }
            }
        });
    }

    private static void showPermissionDialog(final Activity activity, final List<String> permissions) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(activity);

        dialog.setMessage("未授予相关权限，功能无法正常使用，是否跳转应用管理权限？");

        dialog.addAction("否", (dlg, which) -> dlg.dismiss());

        // Dismisses the dialog first, then opens the system permission page for the permissions
        // passed in.
        dialog.addAction("是", (dlg, which) -> {
            dlg.dismiss();

            XXPermissions.startPermissionActivity(activity, permissions);
        });

        dialog.show();
    }

    public interface PermissionCallback{
        void onGranted();
    }
}
