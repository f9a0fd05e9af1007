/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int "type"
 * extra that start puts on the intent. Each loader posts a form to api/getPolicyInfo with a
 * document key and the channel id, and handles the reply on the main thread through RxLife. It
 * loads the server page under ApiConfig.baseUrl when the reply code is 200, and a bundled HTML
 * asset for any other code or on error. When any page finishes loading, the WebViewClient passes
 * the company and app names to two JavaScript functions in the page.
 */
package com.ixlevel.vedio.editor.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixlevel.vedio.editor.base.BaseActivity;
import com.ixlevel.vedio.editor.entity.ApiConfig;
import com.ixlevel.vedio.editor.entity.ChannelIdConfig;
import com.ixlevel.vedio.editor.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import shark.film.editing.R;

public class PrivacyActivity extends BaseActivity {

    /**
     * Filled by PrivacyActivity_ViewBinding from R.id.topbar and set back to null by its unbind.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    WebView webView;

    private void loadPrivacyPolicy() {
        // The dialog is dismissed in onNext, onComplete and onError, so a successful reply
        // dismisses it twice.
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        // The umengid value picks which document the server returns. loadUserAgreement sends the
        // same key with a .UserRule suffix.
        request.add("umengid", "shark.film.editing");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissLoading();
            }

            @Override
            public void onNext(PolicyInfoModel v) {
                System.out.println("onNext: " + v);
                dismissLoading();
                // getObj() is read only when the code is 200. Any other code loads the bundled
                // privacy_policy.html instead.
                if (v.getCode() == 200) {
                    webView.loadUrl(ApiConfig.baseUrl + v.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                System.out.println("onError: " + e.getMessage());
                // A network or parsing failure also falls back to the bundled asset, so a page
                // still appears.
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

        });
    }

    /**
     * Works like loadPrivacyPolicy except for the umengid key and the fallback asset,
     * user_agreement.html.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "shark.film.editing.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissLoading();
            }

            @Override
            public void onNext(PolicyInfoModel v) {
                System.out.println("onNext: " + v);
                dismissLoading();
                if (v.getCode() == 200) {
                    webView.loadUrl(ApiConfig.baseUrl + v.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }

        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * A type of 0 opens the privacy policy, and any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be on for the evaluateJavascript calls in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load, from the server or an asset, passing the companyname
                // and app_name strings as single-quoted arguments. The returned values are
                // ignored.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

            }
        });

        // The title is set before the request starts, so it shows while loading.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));

    }
}
