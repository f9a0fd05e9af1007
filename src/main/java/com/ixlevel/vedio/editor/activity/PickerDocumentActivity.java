/*
 * Lists txt, doc, docx, ppt and pptx files found under external storage and returns the chosen
 * file's absolute path under the "Path" extra with RESULT_OK. initView builds the top bar and
 * list, then hands loadDocuments to PermissionUtils as the callback of the storage permission
 * request. loadDocuments walks the storage tree on a worker thread through the recursive
 * findDocuments and posts the collected list back to the UI thread for the shared adapter. The
 * confirm button reads the adapter's selection, so a path is returned only once a row is selected.
 */
package com.ixlevel.vedio.editor.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.vedio.editor.adapter.PickerDocumentAdapter;
import com.ixlevel.vedio.editor.base.BaseActivity;
import com.ixlevel.vedio.editor.util.PermissionUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import shark.film.editing.R;

/**
 * 选择文档（txt/doc/docx/ppt/pptx），返回 "Path"
 */
public final class PickerDocumentActivity extends BaseActivity {

    /**
     * Static holder whose createIntent builds the explicit Intent that opens this screen.
     */
    public static final Companion Companion = new Companion();

    private final PickerDocumentAdapter adapter = new PickerDocumentAdapter();

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, PickerDocumentActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picker_document;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("选择文档");
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no "Path" extra.
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("确定", R.id.top_bar_right_text).setOnClickListener(v -> {
            File file = adapter.getSelectedFile();
            // With no selection the screen stays open and shows a warning instead of returning.
            if (file == null) {
                showWarningTip(topBar, "请选择文档");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("Path", file.getAbsolutePath()));
            finish();
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_document);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        PermissionUtils.requestPermissions(this, this::loadDocuments, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void loadDocuments() {
        showLoading("正在查找文档");
        // The recursive scan can touch many folders, so it runs off the main thread; the list is
        // built locally and handed to the adapter only on the UI thread.
        new Thread(() -> {
            List<File> files = new ArrayList<>();
            findDocuments(Environment.getExternalStorageDirectory(), files);
            runOnUiThread(() -> {
                dismissLoading();
                adapter.setList(files);
                // The empty view is set after the list, so the empty layout appears only once a
                // scan has finished with no matches.
                adapter.setEmptyView(R.layout.layout_empty);
            });
        }).start();
    }

    private static void findDocuments(File dir, List<File> files) {
        File[] list = dir.listFiles();
        // listFiles returns null when the directory can't be read, so such folders are skipped
        // silently.
        if (list == null) {
            return;
        }
        for (File file : list) {
            String name = file.getName().toLowerCase();
            // Names starting with a dot are skipped, so hidden folders are not descended into
            // either.
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                findDocuments(file, files);
            } else if (name.matches(".+\\.(txt|docx?|pptx?)")) {
                // The whole lowercased name must match, so "Report.DOCX" and "a.ppt" are kept
                // while "notes.txt.bak" is not.
                files.add(file);
            }
        }
    }
}
