/*
 * Lets the user create a new taiben or edit a stored one, using a title field and a content field.
 * The content field can also take text appended from an imported document or from OCR of a picked
 * image. initView wires the top bar, the two fields and the two pickers, and fills the fields when
 * the launching intent carries the id of an existing record. Every button stores a code in
 * pendingAction: saving calls handleNavigation at once, while the picture and document buttons
 * call showAd first. handleNavigation posts the stored action to the UI queue, where it saves or
 * updates the record through LitePal and broadcasts refresh events, or launches a picker.
 */
package com.ixlevel.vedio.editor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ixlevel.vedio.editor.R;
import com.ixlevel.vedio.editor.ad.AdActivity;
import com.ixlevel.vedio.editor.util.FileUtils;
import com.ixlevel.vedio.editor.extract.ocr.Base64Encoder;
import com.ixlevel.vedio.editor.extract.ocr.OcrHelper;
import com.ixlevel.vedio.editor.extract.ocr.ResultCallback;
import com.ixlevel.vedio.editor.entity.RefreshDetailsTaibenEvent;
import com.ixlevel.vedio.editor.entity.RefreshMainEvent;
import com.ixlevel.vedio.editor.entity.TaibenModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class ModifyTaibenActivity extends AdActivity {

    /**
     * Static entry points that both open this screen; only startWithId puts the "Id" extra that
     * initView reads to enter edit mode.
     */
    public static final Companion Companion = new Companion();

    /**
     * Holds the values collected on save. It always starts as a fresh model, and for an existing
     * record it is written back with update(taibenId) rather than loaded from the database.
     */
    private final TaibenModel taiben = new TaibenModel();
    /**
     * Id of the record being edited, or 0 when creating; 0 selects the save() branch in
     * handleNavigation.
     */
    private long taibenId;

    /**
     * Action to run on the next handleNavigation: -1 none, 1 save, 2 pick picture, 3 pick
     * document.
     */
    private int pendingAction = -1;
    private ActivityResultLauncher<PickerMediaParameter> mPickerPicture;
    private ActivityResultLauncher<Intent> mPickerDocument;

    /**
     * Lazily created map from view id to the view found for it, filled by findViewCached.
     */
    private HashMap<Integer, View> viewCache;

    public static final class Companion {
        private Companion() {
        }

        /**
         * 创建新台本
         */
        public final void start(Context context) {
            AnkoInternals.internalStartActivity(context, ModifyTaibenActivity.class, new Pair[0]);
        }

        /**
         * 编辑台本
         *
         * @param id 台本id
         */
        public final void startWithId(Context context, long id) {
            // The key "Id" must match the one read with getLongExtra in initView, otherwise the
            // screen opens in create mode.
            AnkoInternals.internalStartActivity(context, ModifyTaibenActivity.class, new Pair[]{TuplesKt.to("Id", id)});
        }
    }

    @Override
    protected int getLayoutId() {
        return shark.film.editing.R.layout.activity_modify_taiben;
    }

    @Override
    protected void initView() {
        // 顶部标题栏
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addRightTextButton("保存", shark.film.editing.R.id.top_bar_right_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Title is checked before content, so with both empty only the title warning shows
                // and nothing is saved.
                taiben.setTitle(((EditText) findViewCached(R.id.et_title)).getText().toString());
                if (taiben.getTitle().length() == 0) {
                    showWarningTip(findViewCached(R.id.topBar), "请输入标题");
                    return;
                }
                taiben.setContent(((EditText) findViewCached(R.id.et_taiben)).getText().toString());
                if (taiben.getContent().length() == 0) {
                    showWarningTip(findViewCached(R.id.topBar), "请输入台本内容");
                    return;
                }
                // Stores only the day, as a four-digit year, month and day joined by hyphens,
                // using the default locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                taiben.setTime(dateFormat.format(date));
                // Save skips showAd and runs the pending action directly.
                pendingAction = 1;
                handleNavigation();
            }
        });

        // 标题
        ((EditText) findViewCached(R.id.et_title)).setTextSize(14f);
        ((EditText) findViewCached(R.id.et_title)).setTypeface(Typeface.DEFAULT);
        ((EditText) findViewCached(R.id.et_title)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Switches the title to bold once it has any text, and back to the normal face when it
            // is cleared.
            @Override
            public void afterTextChanged(Editable s) {
                ((EditText) findViewCached(R.id.et_title)).setTypeface(((EditText) findViewCached(R.id.et_title)).length() > 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        });

        // 台本内容
        ((EditText) findViewCached(R.id.et_taiben)).setTextSize(14f);
        ((EditText) findViewCached(R.id.et_taiben)).setTypeface(Typeface.DEFAULT);
        ((EditText) findViewCached(R.id.et_taiben)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Content text shrinks to 12sp once it is non-empty and returns to 14sp when it is
            // empty.
            @Override
            public void afterTextChanged(Editable s) {
                ((EditText) findViewCached(R.id.et_taiben)).setTextSize(((EditText) findViewCached(R.id.et_taiben)).length() > 0 ? 12f : 14f);
            }
        });

        // 编辑台本，显示数据
        long id = getIntent().getLongExtra("Id", taibenId);
        // The default for the extra is taibenId, which is still 0 here, so a plain start looks up
        // id 0. This local model only fills the fields; the field taiben stays a new object.
        TaibenModel taiben = LitePal.find(TaibenModel.class, id);
        if (taiben != null) {
            // Only a found record switches to edit mode; if the lookup returns null, taibenId
            // stays 0 and saving creates a new row.
            taibenId = id;
            ((EditText) findViewCached(R.id.et_title)).setText(taiben.getTitle());
            ((EditText) findViewCached(R.id.et_taiben)).setText(taiben.getContent());
            ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("编辑台本");
        } else {
            ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("创建台本");
        }

        // 选择图片
        mPickerPicture = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public final void onActivityResult(PickerMediaResult it) {
                // A cancelled pick is ignored; otherwise only the first picked item is recognised.
                if (!it.isPicked()) {
                    return;
                }
                recognizeImage(it.getResultData().get(0).getPath());
            }
        });
        findViewCached(R.id.qib_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Records the request only; the picker itself is launched from handleNavigation.
                pendingAction = 2;
                showAd();
            }
        });

        // 选择文档
        mPickerDocument = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult it) {
                if (it.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Intent intent = it.getData();
                // The document picker hands back its file path in the "Path" extra; a missing
                // intent, a missing extra or an empty path ends the flow without a message.
                String path = intent == null ? null : intent.getStringExtra("Path");
                if (path == null || path.length() == 0) {
                    return;
                }
                importDocument(path);
            }
        });
        findViewCached(R.id.qib_document).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                pendingAction = 3;
                showAd();
            }
        });

        // 添加广告
        showBannerAd((FrameLayout) findViewCached(R.id.bannerView), findViewById(shark.film.editing.R.id.bannerView2));
    }

    @Override
    protected void handleNavigation() {
        super.handleNavigation();
        // Nothing to do when handleNavigation is called with no action pending.
        if (pendingAction == -1) {
            return;
        }
        // Posting to the top bar defers the work until the current UI message finishes, and
        // pendingAction is read when the runnable runs, not when it is posted.
        findViewCached(R.id.topBar).post(new Runnable() {
            @Override
            public final void run() {
                switch (pendingAction) {
                    case 1: { // Save
                        // A non-zero id means edit mode: the form values overwrite that row, and
                        // both the main list and the details screen are told to refresh.
                        if (taibenId != 0L) {
                            taiben.update(taibenId);
                            EventBus.getDefault().post(new RefreshMainEvent("Refresh"));
                            EventBus.getDefault().post(new RefreshDetailsTaibenEvent());
                        } else {
                            taiben.save();
                            // The id is read after save(), so the event carries the id LitePal
                            // assigned to the new row.
                            EventBus.getDefault().post(new RefreshMainEvent("Create", taiben.getId()));
                        }
                        // pendingAction is left at 1 here because the activity is finishing.
                        finish();
                        break;
                    }
                    case 2: { // Choose Picture
                        mPickerPicture.launch(new PickerMediaParameter());
                        // Picker actions are cleared right after launching, so a later
                        // handleNavigation does not open the picker again.
                        pendingAction = -1;
                        break;
                    }
                    case 3: { // Choose Document
                        mPickerDocument.launch(PickerDocumentActivity.Companion.createIntent(ModifyTaibenActivity.this));
                        pendingAction = -1;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
    }

    private void importDocument(String path) {
        System.out.println("documentImport: " + path);
        showLoading("正在读取文档");
        // Reads the file on a background thread; the text is appended to the content field rather
        // than replacing it.
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<ModifyTaibenActivity>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<ModifyTaibenActivity> asyncContext) {
                String content;

                // On error this only shows a warning on the UI thread. The loading indicator is
                // dismissed by the final UI block below, which still runs after the reader returns
                // and appends whatever it returned.
                FileUtils.ErrorListener callback = new FileUtils.ErrorListener() {
                    @Override
                    public final void onError() {
                        AsyncKt.uiThread(asyncContext, new Function1<ModifyTaibenActivity, Unit>() {
                            @Override
                            public Unit invoke(ModifyTaibenActivity it) {
                                showWarningTip(findViewCached(R.id.topBar), "读取失败，文档有误或编码不支持");
                                return Unit.INSTANCE;
                            }
                        });
                    }
                };

                // Extensions are matched case-insensitively against the end of the path. For
                // example, "notes.DOCX" fails "txt" and "doc" because it ends in x, and so reaches
                // readDocxText.
                if (StringsKt.endsWith(path, "txt", true)) {
                    content = FileUtils.readTextLines(path, callback);
                } else if (StringsKt.endsWith(path, "doc", true)) {
                    content = FileUtils.extractDocumentText(path, callback);
                } else if (StringsKt.endsWith(path, "docx", true)) {
                    content = FileUtils.readDocxText(path, callback);
                } else if (StringsKt.endsWith(path, "ppt", true)) {
                    content = FileUtils.extractPptText(path, callback);
                } else if (StringsKt.endsWith(path, "pptx", true)) {
                    content = FileUtils.extractSlideText(path, callback);
                } else {
                    // Any other extension yields an empty string, so the append changes nothing
                    // and no warning is shown.
                    content = "";
                }
                System.out.println("内容：" + content);

                AsyncKt.uiThread(asyncContext, new Function1<ModifyTaibenActivity, Unit>() {
                    @Override
                    public Unit invoke(ModifyTaibenActivity it) {
                        dismissLoading();
                        ((EditText) findViewCached(R.id.et_taiben)).append(content);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    private void recognizeImage(String imagePath) {
        showLoading("正在提取文字");
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<ModifyTaibenActivity>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<ModifyTaibenActivity> asyncContext) {
                // File reading and Base64 encoding run off the UI thread; a null byte array
                // reports an error and stops before OCR.
                byte[] imageBytes = FileUtils.readFileBytes(imagePath);
                if (imageBytes == null) {
                    AsyncKt.uiThread(asyncContext, new Function1<ModifyTaibenActivity, Unit>() {
                        @Override
                        public Unit invoke(ModifyTaibenActivity it) {
                            dismissLoading();
                            showErrorTip(findViewCached(R.id.topBar), "图片错误");
                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
                String imageStr = Base64Encoder.encode(imageBytes);

                // The OCR request is started from the UI thread with the encoded image. Its
                // callbacks dismiss the loading indicator, then either show the failure message or
                // handle the text.
                AsyncKt.uiThread(asyncContext, new Function1<ModifyTaibenActivity, Unit>() {
                    @Override
                    public Unit invoke(ModifyTaibenActivity it) {
                        OcrHelper.recognize(it, false, imageStr, new ResultCallback() {

                            @Override
                            public void onFailure(String msg) {
                                dismissLoading();
                                showErrorTip(findViewCached(R.id.topBar), msg);
                            }

                            @Override
                            public void onSuccess(String content) {
                                dismissLoading();
                                // An empty result is reported as a warning instead of silently
                                // appending nothing.
                                if (content.length() == 0) {
                                    showWarningTip(findViewCached(R.id.topBar), "未识别到内容");
                                } else {
                                    ((EditText) findViewCached(R.id.et_taiben)).append(content);
                                }
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Returns the view for id, looking it up once and reusing it afterwards. A null result is
     * stored too, but since get then returns null again, such ids are looked up on every call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
