/*
 * Declares two view/presenter pairs as the presenter classes use them. In ListView with
 * ListPresenter, loadList ends in showList with column tabs. In PagingView with PagingPresenter,
 * reload leads to showFirstPage with the whole ClassifyData and loadNextPage to appendItems with a
 * page's articles.
 */
package app.trade.list;

import app.base.MvpView;
import app.base.Presenter;
import app.classification.model.Article;
import app.classification.model.ClassifyData;
import app.classification.model.ColumnTab;

import java.util.List;

public interface ListContract {
    interface ListView extends MvpView<ListPresenter> {
        void showList(List<ColumnTab> items);
    }
    interface ListPresenter extends Presenter<ListView> {
        void loadList();
    }

    interface PagingView extends MvpView<PagingPresenter> {
        void showFirstPage(ClassifyData data);
        void appendItems(List<Article> items);
    }
    interface PagingPresenter extends Presenter<PagingView> {
        void loadNextPage();

        void reload();
    }
}
