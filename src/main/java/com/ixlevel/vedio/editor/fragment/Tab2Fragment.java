/*
 * Lets the user pick one of six edit operations for a video: each button stores an operation code
 * and calls showAd(). When the base class invokes handleNavigation, launchPicker opens a video
 * picker with that code as the request code. The result callback maps the returned code to
 * EditActivity.start3 with a title and the same code. pendingPickType is the state passed from
 * click to launch and is reset after every launch attempt.
 */
package com.ixlevel.vedio.editor.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlevel.vedio.editor.activity.EditActivity;
import com.ixlevel.vedio.editor.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;

import shark.film.editing.R;

public class Tab2Fragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Each code is used twice: as the picker's request code and as the last argument to
     * EditActivity.start3. The callback also handles a code of 2, which has no named constant.
     */
    private static final int NONE = -1;
    private static final int CROP = 0;
    private static final int MIRROR = 1;
    private static final int WATERMARK = 3;
    private static final int MUTE = 4;
    private static final int REVERSE = 5;
    private static final int EDIT = 6;

    /**
     * Holds the operation chosen by the last click until launchPicker uses it and resets it to
     * NONE.
     */
    private int pendingPickType = NONE;

    /**
     * Registered in onAttach, which is before the fragment is created, as AndroidX requires for
     * registerForActivityResult.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;

    /**
     * Opens the picker only when a code is pending, and always resets it afterwards, so a repeat
     * of handleNavigation without a new click opens nothing.
     */
    private void launchPicker() {
        if (pendingPickType != NONE) {
            PickerMediaParameter parameter = new PickerMediaParameter();
            parameter.pickVideo();
            parameter.requestCode(pendingPickType);
            pickerLauncher.launch(parameter);
        }
        pendingPickType = NONE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topBar.setTitle("首页");
        showFeedAd(flFeed);
    }

    @Override
    protected void handleNavigation() {
        // The launch is posted to the feed container's queue, so it runs on the UI thread after
        // the current work.
        flFeed.post(() -> launchPicker());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The callback returns early when nothing was picked, and otherwise uses the path of the
        // first result entry. For example, qib2 stores MUTE = 4, the picker returns request code
        // 4, and start3 receives that path with the mute title and 4. Unknown codes start nothing.
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), (result) -> {
            if (!result.isPicked()) return;
            switch (result.getRequestCode()) {
                case CROP:
                    EditActivity.start3(context, ((MediaModel) result.getResultData().get(0)).getPath(), "裁剪", 0);
                    break;
                case MIRROR:
                    EditActivity.start3(context, ((MediaModel) result.getResultData().get(0)).getPath(), "镜像", 1);
                    break;
                case 2:
                    EditActivity.start3(context, ((MediaModel) result.getResultData().get(0)).getPath(), "涂鸦", 2);
                    break;
                case WATERMARK:
                    EditActivity.start3(context, ((MediaModel) result.getResultData().get(0)).getPath(), "水印", 3);
                    break;
                case MUTE:
                    EditActivity.start3(context, ((MediaModel) result.getResultData().get(0)).getPath(), "静音", 4);
                    break;
                case REVERSE:
                    EditActivity.start3(context, ((MediaModel) result.getResultData().get(0)).getPath(), "倒放", 5);
                    break;
                case EDIT:
                    EditActivity.start3(context, ((MediaModel) result.getResultData().get(0)).getPath(), "编辑", 6);
                    break;
            }
        });
    }

    /**
     * Unlike the home screen, an unrecognised id still calls showAd(); pendingPickType then keeps
     * its previous value, which may be NONE, and in that case launchPicker opens nothing.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib1:
                pendingPickType = CROP;
                break;
            case R.id.qib2:
                pendingPickType = MUTE;
                break;
            case R.id.qib3:
                pendingPickType = MIRROR;
                break;
            case R.id.qib4:
                pendingPickType = WATERMARK;
                break;
            case R.id.qib5:
                pendingPickType = EDIT;
                break;
            case R.id.qib6:
                pendingPickType = REVERSE;
                break;
        }
        showAd();
    }
}
