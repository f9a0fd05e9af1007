/*
 * Shows a local video library split into user-made categories. A horizontal row of category
 * buttons, always headed by "全部", filters a three-column grid of saved videos, and tapping a video
 * opens it in SimplePlayer. Categories and videos are stored through LitePal as BtnModel and
 * LocalModel rows. Adding goes through a menu dialog that either picks an existing category or
 * creates a new one, then launches a video picker; the picked video is saved under currentType and
 * both lists reload. selectedIndex and currentType are shared across these steps, and pickLauncher
 * must be registered in onAttach before any pick is launched.
 */
package com.ixlevel.vedio.editor.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlevel.vedio.editor.activity.SimplePlayer;
import com.ixlevel.vedio.editor.adapter.BtnAdapter;
import com.ixlevel.vedio.editor.adapter.VideoAdapter;
import com.ixlevel.vedio.editor.ad.AdFragment;
import com.ixlevel.vedio.editor.decoration.GridSpaceItemDecoration;
import com.ixlevel.vedio.editor.entity.BtnModel;
import com.ixlevel.vedio.editor.entity.LocalModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import shark.film.editing.R;

/**
 * 播放页面
 */
public class PlayFrament extends AdFragment {
    // 信息流容器 FrameLayout
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    // TopBar 组件
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.btn_list)
    RecyclerView btn_list;
    private VideoAdapter videoAdapter;
    private BtnAdapter btnAdapter;
    /**
     * Button labels in display order: index 0 is "全部" and the saved BtnModel rows follow, so
     * positions here line up with selectedIndex and with the category dialog's item indexes.
     */
    private List<String> btnTypes;
    /**
     * Position in btnTypes of the active filter; 0 means no filtering.
     */
    private int selectedIndex = 0;  // 当前item
    /**
     * Serves both as the filter for loadLocalVideos and as the category written onto the next
     * picked video, so a dialog choice overwrites the value a button tap set.
     */
    private String currentType = "";   // 当前分类
    //注册用于获取结果的回调对象
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    /**
     * 绑定Fragment 布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        topBar.setTitle("本地播放器");
        topBar.addRightTextButton("添加", R.id.top_bar_right_image).setOnClickListener(view -> onAddClick(view));

        setupBtnList();
        setupVideoList();
        showFeedAd(flFeed);
    }

    /**
     * 初始化视频列表
     */
    private void setupVideoList() {
        videoAdapter = new VideoAdapter();  // 实例化Adapter
        list.setLayoutManager(new GridLayoutManager(mContext, 3));  // 设置RecyclerView的布局  3列显示
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 14), QMUIDisplayHelper.dp2px(mContext, 14)));  // 添加item间距
        list.setAdapter(videoAdapter);  // 给RecyclerView设置Adapter
        videoAdapter.setOnItemClickListener((baseAdapter, view, position)-> onVideoItemClick(baseAdapter, view, position));
        loadLocalVideos(selectedIndex);  // 显示本地数据videoAdapter
    }

    /**
     * 初始化分类按钮列表
     */
    private void setupBtnList(){
        btn_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        btnAdapter = new BtnAdapter();
        btn_list.setAdapter(btnAdapter);
        btnAdapter.setOnItemClickListener((baseAdapter, view, position)-> onBtnItemClick(baseAdapter, view, position));

        loadBtnTypes();  // 显示本地數據 btnAdapter
    }

    /**
     * 加载本地分类列表
     **/
    private void loadBtnTypes(){
        // The highlight is set before the labels so the marked button matches the filter
        // selectedIndex already holds.
        btnAdapter.setSelectedIndex(selectedIndex);
        List<BtnModel> allTypes = LitePal.findAll(BtnModel.class);
        btnTypes = new ArrayList<>();
        // The fixed first entry shifts every saved type one place right, e.g. rows 电影, 音乐 give
        // [全部, 电影, 音乐].
        btnTypes.add("全部");
        for (BtnModel typeModel: allTypes) {
            btnTypes.add(typeModel.type);  // 取出数据
        }
        btnAdapter.setList(btnTypes);
        list.scrollToPosition(0);
    }

    /**
     * 加载本地视频列表，index 为 0 时加载全部
     */
    private void loadLocalVideos(int index){
        List<LocalModel> data;
        // Index 0 ignores currentType and returns every video ordered by descending id.
        if(index == 0){
            data = LitePal.order("id desc").find(LocalModel.class);  // id desc 倒序排列
        }else {
            data = LitePal.where("type=?", currentType).order("id desc").find(LocalModel.class);
        }
        videoAdapter.setList(data);
        videoAdapter.setEmptyView(R.layout.empty_view);
    }

    /** 显示分类名称的弹框 **/
    private void showTypeDialog() {
        List<String> types=new ArrayList<>();
        types.add("添加分类");  // 第一个固定添加分类
        // Starting at 1 drops "全部" and puts "添加分类" in its slot, so a dialog index equals the
        // btnTypes index of the same category.
        for (int i=1; i<btnTypes.size(); i++){
            types.add(btnTypes.get(i));
        }
        String[] items = types.toArray(new String[types.size()]);  // 列表转数组
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(getActivity());
        builder.addItems(items, (dialog, which) -> onTypeDialogClick(items, dialog, which));
        builder.show();
    }

    /** 分类按钮的item点击事件 **/
    private void onBtnItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The highlight, the stored index and the filter value are all updated before reloading,
        // so later picks and reloads see the same selection.
        btnAdapter.setSelectedIndex(position);
        list.scrollToPosition(0);
        selectedIndex = position;
        // For position 0 this is "全部", which loadLocalVideos never uses as a filter.
        currentType = btnAdapter.getItem(position);
        loadLocalVideos(selectedIndex);
    }

    /* VideoAdapter 点击事件 */
    private void onVideoItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        LocalModel model = videoAdapter.getItem(position);
        SimplePlayer.start(mContext,model.title,model.url );
    }

    private void onAddClick(View view) {
       showAd();
    }

    @Override
    protected void handleNavigation() {
        // View.post defers the dialog to a later turn of the UI thread's message queue instead of
        // showing it inside the caller.
        list.post(new Runnable() {
            @Override
            public void run() {
                showTypeDialog();
            }
        });
    }

    /**
     * 对话框 点击事件
     */
    private final void onTypeDialogClick(String[] items, DialogInterface dialog, int which) {
            if(which != 0){  //选中已有分类
                currentType = items[which];
                // The dialog index becomes the request code so onPickResult can reselect the
                // matching button; e.g. choosing 音乐 at index 2 returns requestCode 2 and
                // highlights 音乐.
                PickerMediaParameter parameter = new PickerMediaParameter();
                parameter.pickVideo();
                parameter.requestCode(which);
                pickLauncher.launch(parameter);
            }else {
                // Index 0 is "添加分类": ask for a name first, and saveNewType launches the picker
                // once a name is given.
                QMUIDialog.EditTextDialogBuilder mDialog = new QMUIDialog.EditTextDialogBuilder(getActivity());
                mDialog.setTitle("标题");
                QMUIDialog.EditTextDialogBuilder mTextInput = mDialog.setPlaceholder("在此输入您要添加的分类");
                QMUIDialog.EditTextDialogBuilder mTextInput2 = mTextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                QMUIDialog.EditTextDialogBuilder mPositiveAction = mTextInput2.addAction("取消", (dialog2, index) -> dialog2.dismiss());
                // which is 0 in this branch, so a new category's pick comes back with requestCode
                // 0 and the grid returns to "全部".
                QMUIDialog.EditTextDialogBuilder mPositiveAction2 = mPositiveAction.addAction("确定", (dialog2, index) -> saveNewType(mDialog, which, dialog2, index));
                mPositiveAction2.show();
            }
            // The menu is closed in both branches; the edit dialog or picker stays open on its
            // own.
            dialog.dismiss();
    }

    /**
     * 保存新分类名字
     */
    private final void saveNewType(QMUIDialog.EditTextDialogBuilder builder,int requestCode,QMUIDialog dialog,int actionIndex){
        CharSequence text = builder.getEditText().getText();
        // Empty input leaves the edit dialog open and only shows a toast; nothing is saved or
        // launched.
        if(text != null && text.length() >0){
            currentType = text.toString();
            BtnModel model = new BtnModel();
            model.type = text.toString();
            // The category is stored before the picker opens, so it stays as a button even if no
            // video is picked.
            model.save();

            PickerMediaParameter parameter = new PickerMediaParameter();
            parameter.pickVideo();
            parameter.requestCode(requestCode);
            pickLauncher.launch(parameter);
            dialog.dismiss();
        }else{
            Toast.makeText(getActivity(), "请分类名称", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取ActivityResult
     */
    private final void onPickResult(PickerMediaResult result) {
        // A cancelled pick changes nothing, including currentType, which keeps the dialog's
        // choice.
        if (result.isPicked()) {
            Log.d("---", "currentType: " +currentType);
            // Only the first picked item is stored.
            MediaModel item = result.getResultData().get(0);
            //插入数据到数据库
            LocalModel model = new LocalModel();
            model.title = item.getName();
            model.url = item.getPath();
            model.type = currentType;
            model.save();

            //更新选中位置
            selectedIndex = result.getRequestCode();
            btn_list.scrollToPosition(selectedIndex);

            //更新列表
            loadLocalVideos(selectedIndex);

            // Rebuilding the button list reloads types from the database, so a newly saved
            // category appears, and it re-applies the highlight for the updated selectedIndex.
            setupBtnList();

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach happens before the fragment is created, which the Activity
        // Result API requires; the callback routes every result to onPickResult.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), result -> onPickResult(result));
    }
}
