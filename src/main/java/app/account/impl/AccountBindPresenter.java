/*
 * Drives the account binding screen: bind, unbind and loadDetail each show the view's loading
 * state, send one request through ApiClient's service, and hide loading again before reporting the
 * outcome. Every request shares the view and lifecycle fields. attachView sets both and detachView
 * clears both, so a request made before attachView passes a null lifecycle to
 * RxSchedulers.bindToLifecycle. The callbacks read the view field when they fire, so they report
 * to whichever view is attached at that moment.
 */
package app.account.impl;

import app.account.AccountContract;
import app.account.model.UserDetail;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;

public class AccountBindPresenter implements AccountContract.BindPresenter {

    public AccountContract.BindingView view;
    public Object lifecycle;

    /**
     * Registers itself with the view but leaves lifecycle unset; only attachView fills it in.
     */
    public AccountBindPresenter(AccountContract.BindingView view) {
        this.view = view;

        this.view.setPresenter(this);
    }

    @Override
    public void attachView(AccountContract.BindingView view) {
        this.view = view;
        // Every later request is bound through bindToLifecycle to this object taken from the view.
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return null != view;
    }

    @Override
    public void detachView() {
        view = null;
        lifecycle = null;
    }

    @Override
    public void bind(String token, String userId) {
        // Loading is shown before the request, and both callbacks below hide it again.
        this.view.showLoading();

        // The user id is bound with the token. The reply string is not used, and success alone
        // triggers onBound.
        ApiClient.getService()
                .bindUser(token, userId)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        AccountBindPresenter.this.view.hideLoading();
                        AccountBindPresenter.this.view.onBound();
                        AccountBindPresenter.this.view.showMessage("绑定成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        AccountBindPresenter.this.view.hideLoading();
                        AccountBindPresenter.this.view.showMessage(msg);
                    }
                });
    }

    @Override
    public void unbind(String token) {
        // Same flow as bind but only the token is sent; on success it calls onUnbound and shows a
        // fixed success message.
        this.view.showLoading();
        ApiClient.getService()
                .unbindUser(token)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        AccountBindPresenter.this.view.hideLoading();
                        AccountBindPresenter.this.view.onUnbound();
                        AccountBindPresenter.this.view.showMessage("解绑成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        AccountBindPresenter.this.view.hideLoading();
                        AccountBindPresenter.this.view.showMessage(msg);
                    }
                });
    }

    @Override
    public void loadDetail(String userId) {
        // The fetched UserDetail goes to showDetail unchanged; a failure only shows the message
        // SimpleObserver supplies.
        this.view.showLoading();
        ApiClient.getService()
                .getUserDetail(userId)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<UserDetail>() {
                    @Override
                    public void onSuccess(UserDetail result) {
                        AccountBindPresenter.this.view.hideLoading();
                        AccountBindPresenter.this.view.showDetail(result);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        AccountBindPresenter.this.view.hideLoading();
                        AccountBindPresenter.this.view.showMessage(msg);
                    }
                });
    }
}
