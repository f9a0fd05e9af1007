package com.ixlevel.vedio.editor.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import e.c.a.d_2;
import e.c.a.j_2;

import java.util.List;

public class PermissionUtils {

    public static void requestPermissions(final Activity activity, final PermissionCallback callback, String... permissions) {
        j_2 permissionRequest = j_2.m(activity);
        permissionRequest.g(permissions);
        permissionRequest.h(new d_2() {
            @Override
            public void a(List<String> permissionList, boolean permanently) {
                showPermissionDialog(activity, permissionList);
            }

            @Override
            public void b(List<String> permissionList, boolean allGranted) {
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

        dialog.addAction("是", (dlg, which) -> {
            dlg.dismiss();

            j_2.j(activity, permissions);
        });

        dialog.show();
    }

    public interface PermissionCallback{
        void onGranted();
    }
}
