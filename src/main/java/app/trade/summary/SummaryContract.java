/*
 * Pairs a view that shows HomeData as a summary with the presenter whose loadSummary fetches it.
 */
package app.trade.summary;

import app.base.MvpView;
import app.base.Presenter;
import app.classification.model.HomeData;

public interface SummaryContract {
    interface SummaryView extends MvpView<SummaryPresenter> {
         void showSummary(HomeData data);
    }

    interface SummaryPresenter extends Presenter<SummaryView> {
         void loadSummary();
    }
}
