package app.trade.status;

import app.classification.model.MallData;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;

/**
 * The view is set in the constructor and attachView, which also stores getViewState for
 * bindToLifecycle, which receives null until then.
 */
public class StatusPresenterImpl implements StatusContract.StatusPresenter {
    public StatusContract.StatusView view;
    public Object lifecycle;

    public StatusPresenterImpl(StatusContract.StatusView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void loadStatuses() {
        // Every request is bracketed by this call and a hideLoading in whichever callback runs.
        view.showLoading();
        // All arguments are null, so this is one unpaged request whose column list goes to
        // showItems.
        ApiClient.getService().getMallData(null, null, null)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<MallData>() {
                    @Override
                    public void onSuccess(MallData mallData) {
                        view.showItems(mallData.getColumnList());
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
    public void attachView(StatusContract.StatusView view) {
        this.view = view;
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
