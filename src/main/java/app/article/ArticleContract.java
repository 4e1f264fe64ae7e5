/*
 * Defines the article screen's view, which shows text content, and its presenter, which loads an
 * article by id or the banner links.
 */
package app.article;

import app.base.MvpView;
import app.base.Presenter;

public interface ArticleContract {
    interface ArticleView extends MvpView<ArticlePresenter> {
        void showContent(String content);
    }

    interface ArticlePresenter extends Presenter<ArticleView> {

        void loadArticle(String id);

        void loadBanners();
    }
}
