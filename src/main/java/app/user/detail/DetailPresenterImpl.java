/*
 * Loads contribution details from ApiClient's service, bound to the view's lifecycle state, and
 * hands them to the view. The loading indicator is shown before the request and hidden in both
 * outcomes. The lifecycle state comes from attachView; the constructor only stores the view and
 * registers this presenter with it.
 */
package app.user.detail;

import app.address.bean.ContributionInfo;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.detail.DetailContract.DetailPresenter;
import app.user.detail.DetailContract.DetailView;

/**
 * {@link DetailPresenter} 接口的实现类.
 */
public class DetailPresenterImpl implements DetailPresenter {

    /**
     * Set by attachView and nulled by detachView; it is the argument given to bindToLifecycle.
     */
    public Object lifecycle;

    public DetailView view;

    public DetailPresenterImpl(DetailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Keeps the view and its state; after detachView this attaches the view again.
     */
    @Override
    public void attachView(DetailView view) {
        this.view = view;
        this.lifecycle = view.getViewState();
    }
    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void detachView() {
        lifecycle = null;
        view = null;
    }

    @Override
    public void loadDetail() {
        view.showLoading();
        ApiClient.getService().getDetail()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<ContributionInfo>() {
                    @Override
                    public void onSuccess(ContributionInfo value) {
                        view.hideLoading();
                        view.showDetail(value);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        // The observer's error text is shown as is; the Throwable is not used
                        // here.
                        view.showMessage(msg);
                    }
                });
    }
}
