package app.trade.summary;

import app.classification.model.HomeData;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;

/**
 * The view comes from the constructor and attachView, which also records getViewState for
 * bindToLifecycle, and detachView clears both.
 */
public class SummaryPresenterImpl implements SummaryContract.SummaryPresenter {
    public SummaryContract.SummaryView view;
    public Object lifecycle;

    public SummaryPresenterImpl(SummaryContract.SummaryView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void loadSummary() {
        // Paired with hideLoading in both callbacks below, so each call ends with hideLoading
        // whatever the outcome.
        view.showLoading();
        ApiClient.getService().getHomeData()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<HomeData>() {
                    @Override
                    public void onSuccess(HomeData homeData) {
                        view.showSummary(homeData);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }
                });
    }

    @Override
    public void attachView(SummaryContract.SummaryView view) {
        this.view = view;
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
