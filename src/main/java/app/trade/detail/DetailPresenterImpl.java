package app.trade.detail;

import app.account.model.QrUserInfo;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;

/**
 * The view is set by the constructor and again by attachView, which also stores the view's
 * state, which bindToLifecycle uses to scope each request, and detachView clears both.
 */
public class DetailPresenterImpl implements DetailContract.DetailPresenter {
    public DetailContract.DetailView view;
    public Object lifecycle;

    public DetailPresenterImpl(DetailContract.DetailView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void loadDetail() {
        // showLoading runs before the request and hideLoading runs in both callbacks, so every
        // load ends with hideLoading.
        view.showLoading();
        // lifecycle stays null until attachView has run.
        ApiClient.getService().getQrUserInfo("1", null)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<QrUserInfo>() {
                    @Override
                    public void onSuccess(QrUserInfo qrUserInfo) {
                        view.showDetail(qrUserInfo.getQrPic());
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
    public void attachView(DetailContract.DetailView view) {
        this.view = view;
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
