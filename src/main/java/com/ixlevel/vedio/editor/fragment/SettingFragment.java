/*
 * Builds the settings screen: a title, a personalization toggle icon that follows AdConfig, a
 * provider text line and a feed ad. Clicks open the feedback page or one of two privacy pages, or
 * flip the personalization flag. The toggle is shown only for two channel values, and the icon and
 * the flag are kept in step on every toggle.
 */
package com.ixlevel.vedio.editor.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlevel.vedio.editor.activity.FeedbackActivity;
import com.ixlevel.vedio.editor.activity.PrivacyActivity;
import com.ixlevel.vedio.editor.ad.AdConfig;
import com.ixlevel.vedio.editor.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shark.film.editing.R;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.tv_provider)
    TextView tvProvider;
    /**
     * When this string is empty the provider line is hidden; otherwise the view is shown with this
     * text.
     */
    private String providerText = "粤ICP备0000000000号-1";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的").setTextColor(Color.WHITE);

        // The icon shows the AdConfig state at the time the view is built; after that, only
        // viewClick changes it.
        if (AdConfig.isPersonalized()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // The toggle is visible only when R.string.channel equals one of the two literals; for any
        // other value it is GONE, so its click case cannot be reached.
        if ("xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(providerText)) {
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(providerText);
        }

        showFeedAd(flFeed);
    }

    /**
     * The two privacy pages differ only by the integer passed to PrivacyActivity.start, 0 or 1.
     * Ids with no matching case do nothing.
     */
    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_private:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.qib_user_notice:
                // The current flag is read first, and then the icon, the flag and the toast are
                // all set to the opposite state, so the icon always matches the stored value after
                // a tap.
                if (AdConfig.isPersonalized()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdConfig.setPersonalized(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdConfig.setPersonalized(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
