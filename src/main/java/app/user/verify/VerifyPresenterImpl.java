/*
 * Looks up an ApplyDetail for a phone number through ApiClient's service, bound to the view's
 * lifecycle state, and shows it on the view. Loading is shown before the request and hidden in
 * both outcomes. A failure is shown to the user and also passed to ErrorHandler. The lifecycle
 * state is picked up only in attachView.
 */
package app.user.verify;

import app.address.bean.ApplyDetail;
import app.log.ErrorHandler;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.verify.VerifyContract.VerifyPresenter;
import app.user.verify.VerifyContract.VerifyView;

/**
 * {@link VerifyPresenter} 接口的实现类.
 */
public class VerifyPresenterImpl implements VerifyPresenter {

    public Object lifecycle;

    public VerifyView view;

    public VerifyPresenterImpl(VerifyView view) {
        this.view = view;
        view.setPresenter(this);
    }
    /**
     * Stores the view and its state; after detachView this attaches the view again.
     */
    @Override
    public void attachView(VerifyView view) {
        this.view = view;
        this.lifecycle = view.getViewState();
    }
    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void detachView() {
        view = null;
        lifecycle = null;
    }

    @Override
    public void requestCode(String phone) {
        view.showLoading();
        // The phone number goes to getApplyDetail, and the result handed to the view is an
        // ApplyDetail.
        ApiClient.getService().getApplyDetail(phone)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<ApplyDetail>() {
                    @Override
                    public void onSuccess(ApplyDetail value) {
                        view.hideLoading();
                        view.showStatus(value);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                        // The Throwable goes to ErrorHandler after the view has hidden loading and
                        // shown the message.
                        ErrorHandler.handle(e);
                    }
                });
    }
}
