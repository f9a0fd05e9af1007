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
import com.qmuiteam.qmui.g.f_2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.a;
import com.qmuiteam.qmui.widget.tab.c;

import java.util.ArrayList;

import shark.film.editing.R;

@SuppressLint("all")
public class MainActivity extends AdActivity {

    @BindView
    QMUIViewPager viewPager;
    @BindView
    QMUITabSegment tabSegment;
    @BindView
    FrameLayout bannerView;

    private void initViewPager() {
        ArrayList<BaseFragment> pagerAdapters = new ArrayList<>();
        pagerAdapters.add(new Tab2Fragment());
        pagerAdapters.add(new HomeFragment());
        pagerAdapters.add(new SettingFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), pagerAdapters));
        viewPager.setSwipeable(false);//禁止滑动切换Fragment
        tabSegment.M(viewPager, false);
    }

    private void initTabs() {
        c builder = tabSegment.G();
        builder.j(null, Typeface.DEFAULT_BOLD);
        builder.g(1.0f);
        builder.i(f_2.l(this, 11),
                f_2.l(this, 11));
        builder.b(false);
        builder.k(false);
        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.h("首页");
        a item1 = builder.a(this); // 利用 builder 创建 item
        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.h("知识课堂");
        a item2 = builder.a(this);
        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.h("我的");
        a item5 = builder.a(this);
        tabSegment.p(item1);
        tabSegment.p(item2);
        tabSegment.p(item5);
        tabSegment.A();
    }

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
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initViewPager();
        initBannerAd();
    }

}
