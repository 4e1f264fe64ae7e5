/*
 * Pairs a view that shows a detail from a URL with the presenter whose loadDetail supplies it.
 */
package app.trade.detail;

import app.base.MvpView;
import app.base.Presenter;

public interface DetailContract {
    interface DetailView extends MvpView<DetailPresenter> {
         void showDetail(String url);
    }

    interface DetailPresenter extends Presenter<DetailView> {
         void loadDetail();
    }
}
