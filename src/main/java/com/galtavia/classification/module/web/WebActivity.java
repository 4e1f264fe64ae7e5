/*
 * Activity that shows one page in a WebView. The injected extras choose between loading a URL
 * directly and a presenter request whose result arrives in showContent. initData wires the back
 * button and title, creates the presenter, attaches the view and then branches on contentType;
 * onDestroy detaches the presenter before the activity goes away. The remaining ArticleView
 * methods show messages as toasts and drive the inherited loadingDialog.
 */
package com.galtavia.classification.module.web;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import app.article.ArticleContract;
import app.article.ArticlePresenterImpl;
import app.storage.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtavia.base_module.base.WrapperActivity;
import com.galtavia.classification.R;

/**
 * Shows a page under its title: the given content_url (assets, news and articles, content_type
 * 254), or for content_type 0xff ("about us") the url the presenter fetches.
 */
@Route(path = "/app/web_activity")
public class WebActivity extends WrapperActivity implements ArticleContract.ArticleView {

    public static final int TYPE_ABOUT = 0xff;

    @BindView(R.id.btn_back_activity_web)
    public ImageButton btnBack;
    @BindView(R.id.tv_title_activity_web)
    public TextView tvTitle;
    @BindView(R.id.wb_activity_web)
    public WebView wbContent;

    @Autowired(name = "content_url")
    public String contentUrl;
    @Autowired(name = "content_title")
    public String contentTitle;
    @Autowired(name = "content_type")
    public int contentType;

    public ArticleContract.ArticlePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        btnBack.setOnClickListener(v -> finish());
        tvTitle.setText(contentTitle);
        // Links open inside this WebView rather than in a browser.
        wbContent.setWebViewClient(new WebViewClient());
        wbContent.getSettings().setJavaScriptEnabled(true);

        // The new presenter is not stored here. presenter is assigned only in setPresenter, so the
        // next line depends on this constructor having called it.
        new ArticlePresenterImpl(this);
        presenter.attachView(this);
        // Only the exact value 0xff (255) takes this branch; every other type, including 254 and
        // the 0 left by an absent extra, loads contentUrl directly.
        if (contentType == TYPE_ABOUT) {
            presenter.loadBanners();
        } else {
            wbContent.loadUrl(contentUrl);
        }
    }

    @Override
    public void showContent(String content) {
        // The presenter's result is loaded as a URL, not as HTML.
        wbContent.loadUrl(content);
    }

    @Override
    public void onDestroy() {
        // The check keeps detachView from running when the view is not attached.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(ArticleContract.ArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String info) {
        ToastUtil.show(this, info);
    }

    @Override
    public void showLoading() {
        // Skips show() while the dialog is already up, so back-to-back loads leave a single
        // dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public Object getViewState() {
        return this;
    }
}
