/*
 * Fragment counterpart of AdActivity: feed ads and interstitials go through AdManager with the
 * host activity, and handleNavigation runs after the interstitial closes or is skipped.
 */
package com.ixlevel.vedio.editor.ad;

import android.view.ViewGroup;

import com.ixlevel.vedio.editor.base.BaseFragment;

/**
 * 带广告的 Fragment：信息流与插屏，插屏关闭后（或不展示时立即）调用 handleNavigation
 */
public abstract class AdFragment extends BaseFragment {

    protected void showFeedAd(ViewGroup container) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while attached.
        AdManager.getInstance().showFeed(requireActivity(), container);
    }

    protected void showAd() {
        AdManager.getInstance().showInterstitial(requireActivity(), this::handleNavigation);
    }

    protected void handleNavigation() {
    }
}
