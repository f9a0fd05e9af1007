/*
 * Runs the main screen: a bottom tab bar over a ViewPager that cannot be swiped, plus a banner ad.
 * initView builds the three tabs before it attaches the pager, so the tab segment keeps those tabs
 * instead of building its own from the adapter. Tabs and fragments are paired by position: "首页"
 * shows Tab2Fragment, "知识课堂" shows HomeFragment and "我的" shows SettingFragment. The banner is set
 * up last, once the layout fields are bound.
 */
package com.ixlevel.vedio.editor;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixlevel.vedio.editor.ad.AdActivity;
import com.ixlevel.vedio.editor.ad.AdConfig;
import com.ixlevel.vedio.editor.ad.AdManager;
import com.ixlevel.vedio.editor.adapter.FragmentAdapter;
import com.ixlevel.vedio.editor.base.BaseFragment;
import com.ixlevel.vedio.editor.fragment.HomeFragment;
import com.ixlevel.vedio.editor.fragment.SettingFragment;
import com.ixlevel.vedio.editor.fragment.Tab2Fragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import java.util.ArrayList;

import shark.film.editing.R;

@SuppressLint("all")
public class MainActivity extends AdActivity {

    /**
     * These three fields are filled by MainActivity_ViewBinding and cleared when it unbinds.
     */
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private void initViewPager() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new Tab2Fragment());
        fragments.add(new HomeFragment());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setSwipeable(false);//禁止滑动切换Fragment
        // Passing false means the tabs are not rebuilt from adapter titles, so the ones added in
        // initTabs stay.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder makes all three tabs, so typeface, text size and colour settings carry over
        // and only the drawables and text change between builds.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        // The same 11sp is used for normal and selected text, so the label does not change size
        // when its tab is selected.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 11),
                QMUIDisplayHelper.sp2px(this, 11));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        QMUITab item1 = builder.build(this); // 利用 builder 创建 item
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("知识课堂");
        QMUITab item2 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("我的");
        QMUITab item5 = builder.build(this);
        tabSegment.addTab(item1);
        tabSegment.addTab(item2);
        tabSegment.addTab(item5);
        // Redraws the segment so the three tabs just added are shown.
        tabSegment.notifyDataChanged();
    }

    /**
     * Does nothing when ads are disabled. For adType 2 the AdManager banner is loaded with its
     * close option turned off before showBannerAd runs; every other type goes straight to
     * showBannerAd.
     */
    private void initBannerAd() {
        if (AdConfig.adDisabled) return;
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.loadBanner(this);
            adManager.setCloseable(false);
        }
        showBannerAd(bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Fades in as the activity opens.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initViewPager();
        initBannerAd();
    }

}
