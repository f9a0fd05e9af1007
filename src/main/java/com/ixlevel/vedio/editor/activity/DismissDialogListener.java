package com.ixlevel.vedio.editor.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

final class DismissDialogListener implements b.b_2 {
    public static final DismissDialogListener instance = new DismissDialogListener();

    DismissDialogListener() {
    }

    @Override
    public final void a(QMUIDialog qMUIDialog, int i2) {
        qMUIDialog.dismiss();
    }
}
