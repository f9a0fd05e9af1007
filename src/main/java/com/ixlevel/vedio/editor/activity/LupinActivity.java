/*
 * Screen-recording screen with one toggle button and a chronometer, built on
 * MediaProjectionHelper. A click first checks the storage and audio permissions; if either is
 * missing it shows an explanatory dialog and requests them, and once they are allowed it starts or
 * stops recording depending on the recording flag. Starting sets the flag, asks the helper to
 * start capture and arms the media recorder. The capture result comes back through
 * onActivityResult, which swaps the button icon, hands the result to the helper, arms the recorder
 * again and starts the chronometer. The recorder's success callback copies the finished file into
 * the app's movie folder and clears the flag.
 */
package com.ixlevel.vedio.editor.activity;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.Toast;

import com.hjq.permissions.XXPermissions;
import com.ixlevel.vedio.editor.App;
import com.ixlevel.vedio.editor.ad.AdActivity;
import com.ixlevel.vedio.editor.notification.NotificationHelper;
import com.ixlevel.vedio.editor.util.FileUtils;
import com.ixlevel.vedio.editor.util.PermissionUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.FileNameUtils;
import com.quexin.pickmedialib.MediaUtils;

import lib.media.projection.callback.MediaRecorderCallback;
import lib.media.projection.callback.NotificationCallback;
import lib.media.projection.helper.MediaProjectionHelper;

import java.io.File;
import java.util.HashMap;

import shark.film.editing.R;

public final class LupinActivity extends AdActivity {
    /**
     * Lazily created map from view id to the view found for it; filled only through
     * findCachedView.
     */
    private HashMap viewCache;
    /**
     * Decides what a click does: set true by beginRecording before capture starts, and reset to
     * false when a recording has been saved or the capture result carries no data.
     */
    private boolean recording;
    private View clickedView;

    public LupinActivity() {
        super();
    }

    private final void startRecorder() {
        Log.d("LuPinFragment", "doMediaRecorderStart");
        // The chronometer view is passed so the helper can work with the on-screen timer; the
        // callback below only handles the finished file.
        MediaProjectionHelper.getInstance().startMediaRecorder(((Chronometer) this.findCachedView(R.id.c_time)), true, new MediaRecorderCallback() {
            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                Log.d("LuPinFragment", "MediaProjectionHelper onSuccess");
                System.out.println(file.getAbsoluteFile());

                Log.d("LuPinFragment", "file.absoluteFile " + file.getAbsoluteFile());
                // copy the finished recording into the app's movie folder, then remove the original file
                String path = App.getInstance().getMoviesAppPath() + "/vid_"+ FileNameUtils.newFileName() +".mp4";
                FileUtils.copyFile(file.getAbsolutePath(), path);
                // Asks the media scanner to index the copied file so the gallery can see it before
                // the original is deleted.
                MediaUtils.refreshMedia(LupinActivity.this.mActivity, path);
                // Only after a file has been saved does the next click start a new recording
                // instead of stopping.
                LupinActivity.this.recording = false;
                FileUtils.deleteFile(file.getAbsolutePath());
                Toast.makeText(LupinActivity.this.mActivity, "录屏已保存！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private final void beginRecording() {
        this.recording = true;
        MediaProjectionHelper.getInstance().startCapture(LupinActivity.this);
    }

    private final void stopCapture() {
        MediaProjectionHelper.getInstance().stopCapture(LupinActivity.this);
    }

    private final void setupNotification() {
        // Registered from setupRecordButton during initView, so the callback is already in place
        // before the first click can start capture.
        MediaProjectionHelper.getInstance().setNotificationCallback(new NotificationCallback() {
            @Override
            public final Notification createNotification() {
                String content = LupinActivity.this.getString(R.string.service_start);
                // The notification is ongoing, so it can't be swiped away, and it uses the
                // service_start string as both ticker and text, with the default sound, vibration
                // and lights.
                return NotificationHelper.getInstance().buildSystemNotification().setOngoing(true).setTicker(content).setContentText(content).setDefaults(Notification.DEFAULT_ALL).build();
            }
        });
    }

    private final void setupRecordButton() {
        this.findCachedView(R.id.qib_lz).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LupinActivity.this.clickedView = view;
                // Both permissions are needed; missing either one routes the click through the
                // dialog instead of acting at once.
                if(!XXPermissions.isGranted(LupinActivity.this.mContext, "android.permission.MANAGE_EXTERNAL_STORAGE") || !XXPermissions.isGranted(LupinActivity.this.mContext, "android.permission.RECORD_AUDIO")) {
                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(LupinActivity.this);
                    builder.setTitle("授权提醒：使用该功能需要以下权限：").setMessage("存储空间/照片权限说明:用于录屏功能场景，录屏完成后把视频内容写入相册\n录音权限说明:用于录屏功能场景，录取声音，采集音频信息").addAction("取消", DismissDialogListener.INSTANCE);
                    builder.addAction(0, "授权", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public final void onClick(QMUIDialog dialog, int index) {
                            // Same start/stop toggle as the already-granted path below, but it
                            // runs only after the user accepts the request.
                            PermissionUtils.requestPermissions(LupinActivity.this.mActivity, new PermissionUtils.PermissionCallback() {
                                @Override
                                public final void onGranted() {
                                    Log.d("LuPinFragment", "permissionSuc");
                                    Log.d("LuPinFragment", "qib_lz = " + LupinActivity.this.recording);
                                    if(LupinActivity.this.recording) {
                                        ((Chronometer)LupinActivity.this.findCachedView(R.id.c_time)).stop();
                                        Chronometer chronometer = (Chronometer)LupinActivity.this.findCachedView(R.id.c_time);
                                        chronometer.setBase(SystemClock.elapsedRealtime());
                                        LupinActivity.invokeStopCapture(LupinActivity.this);
                                        ((QMUIAlphaImageButton)LupinActivity.this.findCachedView(R.id.qib_lz)).setImageResource(R.mipmap.kai);
                                    } else {
                                        LupinActivity.invokeBeginRecording(LupinActivity.this);
                                        LupinActivity.invokeStartRecorder(LupinActivity.this);
                                    }
                                }
                            }, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
                            // The dialog is dismissed as soon as the request is issued; the result
                            // arrives later through onGranted.
                            dialog.dismiss();
                        }
                    }).show();
                    // The click ends here; any recording action is deferred to the permission
                    // callback.
                    return;
                }

                // When not recording, beginRecording must run before startRecorder so the flag and
                // the capture request come first.
                if(!LupinActivity.this.recording) {
                    LupinActivity.invokeBeginRecording(LupinActivity.this);
                    LupinActivity.invokeStartRecorder(LupinActivity.this);
                    return;
                }
                ((Chronometer)LupinActivity.this.findCachedView(R.id.c_time)).stop();
                Chronometer chronometer = (Chronometer)LupinActivity.this.findCachedView(R.id.c_time);
                // Setting the base to the current elapsed time resets the displayed timer to zero
                // for the next recording.
                chronometer.setBase(SystemClock.elapsedRealtime());
                // The flag stays true here; it is cleared only by the recorder's success callback.
                LupinActivity.invokeStopCapture(LupinActivity.this);
                ((QMUIAlphaImageButton)LupinActivity.this.findCachedView(R.id.qib_lz)).setImageResource(R.mipmap.kai);
            }
        });
        // Runs once per initView, after the click listener is attached.
        this.setupNotification();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luping;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).setTitle("录屏");
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LupinActivity.this.finish();
            }
        });
        this.setupRecordButton();
    }

    /**
     * Looks each id up with findViewById on first use and returns the stored view after that.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }


        View view = (View)this.viewCache.get(id);
        // A missing view is stored as null, so an id with no view is looked up again on every
        // call.
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Handles every activity result, whatever its requestCode.
     */
    public final void onScreenCaptureResult(int requestCode, int resultCode, Intent data) {
        Log.d("LuPinFragment", "luping data" + data);
        // Non-null data is taken as the user granting screen capture; null is taken as a refusal
        // or cancel.
        if(data != null) {
            Log.d("LuPinFragment", "luping 开始录屏");
            ((QMUIAlphaImageButton)this.findCachedView(R.id.qib_lz)).setImageResource(R.mipmap.stop_lz);
            MediaProjectionHelper.getInstance().handleActivityResult(requestCode, resultCode, data, true, true);
            this.startRecorder();
            Chronometer chronometer = (Chronometer)this.findCachedView(R.id.c_time);
            // The base is set just before start, so the timer counts up from zero.
            chronometer.setBase(SystemClock.elapsedRealtime());
            ((Chronometer)this.findCachedView(R.id.c_time)).start();
        } else {
            Log.d("LuPinFragment", "luping 停止屏幕录制");
            // Undoes the flag that beginRecording set, then stops both the capture and the
            // recorder armed on click.
            this.recording = false;
            this.stopCapture();
            MediaProjectionHelper.getInstance().stopMediaRecorder();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after super so the base activity handles the result first.
        this.onScreenCaptureResult(requestCode, resultCode, data);
    }

    /**
     * Static wrappers that forward to the private methods; the click and permission listeners
     * above call the three invoke ones.
     */
    public static final void invokeStartRecorder(LupinActivity activity) {
        activity.startRecorder();
    }

    public static final void invokeBeginRecording(LupinActivity activity) {
        activity.beginRecording();
    }

    public static final void invokeStopCapture(LupinActivity activity) {
        activity.stopCapture();
    }

    public static final boolean isRecording(LupinActivity activity) {
        return activity.recording;
    }

    public static final Activity getActivity(LupinActivity activity) {
        return activity.mActivity;
    }

    public static final Context getContext(LupinActivity activity) {
        return activity.mContext;
    }

    public static final void setClickedView(LupinActivity activity, View view) {
        activity.clickedView = view;
    }

    public static final void setRecording(LupinActivity activity, boolean recording) {
        activity.recording = recording;
    }
}
