/*
 * Shows one article. The "model" extra gives the title and, in its content field, the page URL. A
 * background thread fetches the page with Jsoup, strips inline image styles and link targets,
 * removes "reply-read" blocks and keeps only the HTML matched by the subject class. The result is
 * posted back through the top bar to the UI thread, where it is loaded into the web view. If the
 * fetch or parsing throws, the loading dialog is closed and an error tip is shown.
 */
package com.ixlevel.vedio.editor.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixlevel.vedio.editor.ad.AdActivity;
import com.ixlevel.vedio.editor.entity.DataModel;
import com.ixlevel.vedio.editor.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import shark.film.editing.R;

@SuppressLint("NonConstantResourceId")
public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    /**
     * 加载html数据，
     *
     * @param url html链接
     */
    private void loadArticle(String url) {
        showLoading("加载中...");
        // Jsoup.connect(...).get() blocks on the network, so it runs off the main thread;
        // everything that touches views is posted back.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Element element = Jsoup.connect(url).get();
                    /*
                     * Element设置样式
                     */
                    Elements elementsimg = element.getElementsByTag("img");
                    for (Element el : elementsimg) {
                        el.removeAttr("style");
                        // Setting width 100% and height auto scales each image to the web view's
                        // width while keeping its aspect ratio.
                        el.attr("src", el.attr("src")).attr("width", "100%").attr("height", "auto");
                    }
                    Elements elementsa = element.getElementsByTag("a");
                    for (Element el : elementsa) {
                        // With href removed, links in the article can no longer be followed.
                        el.removeAttr("href");
                    }

                    Elements elementsClear = element.getElementsByClass("reply-read");
                    if (elementsClear != null) {
                        elementsClear.remove();
                    }
                    // The outer HTML of the matching elements becomes the whole page loaded into
                    // the web view.
                    String body = element.getElementsByClass("v-overflowHidden doulist-subject").toString();
                    topBar.post(() -> showContent(body));

                } catch (Exception e) {

                    e.printStackTrace();
                    topBar.post(() -> {
                        dismissLoading();
                        showErrorTip(topBar, "加载失败，请检查网络");
                    });

                }

            }

            private void showContent(String body) {
                dismissLoading();
                // With a null base URL, relative links and image paths are not resolved against
                // the article's site.
                webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // The caller must pass a DataModel under "model"; without it, reading name throws.
        DataModel dataModel = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(dataModel.name);
        loadArticle(dataModel.content);
        // Passes both the bound banner container and bannerView2, which is looked up here because
        // the binder does not bind it.
        showBannerAd(this.bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

}
