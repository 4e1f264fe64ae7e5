/*
 * Loads article data from the network service and pushes the result to an ArticleView. Each
 * request first shows a loading state and is composed with the lifecycle object taken from the
 * view in attachView. When the request ends, the loading state is hidden, then either the content
 * or the failure message is shown.
 */
package app.article;

import app.article.ArticleContract.ArticlePresenter;
import app.article.ArticleContract.ArticleView;
import app.article.model.ArticleLink;
import app.article.model.NewsItem;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;

public class ArticlePresenterImpl implements ArticlePresenter {
    private ArticleView view;
    /**
     * Set only by attachView, from view.getViewState(), and cleared by detachView; the constructor
     * leaves it null.
     */
    private Object lifecycle;

    /**
     * The view is stored before view.setPresenter(this) is called, so the presenter is complete when
     * the view receives it.
     */
    public ArticlePresenterImpl(ArticleView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        // Clearing view makes isViewAttached return false.
        view = null;
        lifecycle = null;
    }

    @Override
    public void loadArticle(String id) {
        view.showLoading();
        ApiClient.getService().getArticle(id)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<NewsItem>() {
                    @Override
                    public void onSuccess(NewsItem item) {
                        // hideLoading comes first in both callbacks, so the indicator is cleared
                        // on success and on failure alike.
                        view.hideLoading();
                        view.showContent(item.getContent());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void loadBanners() {
        view.showLoading();
        ApiClient.getService().getArticleLink()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<ArticleLink>() {
                    @Override
                    public void onSuccess(ArticleLink item) {
                        view.hideLoading();
                        // The banner request reuses showContent, passing the link's URL rather
                        // than its content text.
                        view.showContent(item.getUrl());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void attachView(ArticleView view) {
        this.view = view;
        // The view and its view state are captured together, so the lifecycle used by later
        // requests always belongs to the view that receives their results.
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
