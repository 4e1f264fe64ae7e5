package app.user.detail;

import app.address.bean.ContributionInfo;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network2.ApiClient;
import app.user.detail.DetailContract.DetailPresenter;
import app.user.detail.DetailContract.DetailView;

/**
 * {@link DetailPresenter} 接口的实现类.
 */
public class DetailPresenterImpl implements DetailPresenter {

    /**
     * Handed to bindToLifecycle for each request. It stays null until attachView and is cleared
     * again by detachView.
     */
    public Object lifecycle;

    public DetailView view;

    /**
     * The view receives this presenter at construction; lifecycle is filled later, by attachView.
     */
    public DetailPresenterImpl(DetailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Keeps only the view state; the view from the constructor stays in use.
     */
    @Override
    public void attachView(DetailView view) {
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

    /**
     * The view is dereferenced without a check, so call this only while attached. The request
     * takes no arguments.
     */
    @Override
    public void loadDetail() {
        view.hideLoading();
        ApiClient.getService().getDetail()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<ContributionInfo>() {
                    @Override
                    public void onSuccess(ContributionInfo value) {
                        view.showLoading();
                        view.showDetail(value);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.showLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
