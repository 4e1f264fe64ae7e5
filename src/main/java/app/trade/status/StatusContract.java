/*
 * Declares two view/presenter pairs. In StatusView with StatusPresenter, loadStatuses yields
 * column tabs. StatusPagingView with StatusPagingPresenter takes a type id and yields Goods lists,
 * the first page through showFirstPage and later pages through appendItems.
 */
package app.trade.status;

import app.base.MvpView;
import app.base.Presenter;
import app.classification.model.ColumnTab;
import app.classification.model.Goods;

import java.util.List;

public interface StatusContract {
    interface StatusView extends MvpView<StatusPresenter> {
         void showItems(List<ColumnTab> items);
    }
    interface StatusPresenter extends Presenter<StatusView> {
         void loadStatuses();
    }

    interface StatusPagingView extends MvpView<StatusPagingPresenter> {
         void showFirstPage(List<Goods> items);

         void appendItems(List<Goods> items);
    }

    interface StatusPagingPresenter extends Presenter<StatusPagingView> {
         void loadFirstPage(String typeId);

         void loadNextPage(String typeId);
    }
}
