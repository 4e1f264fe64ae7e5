/*
 * Fetches two things for one view: the user's info through getUserInfo and account info through
 * getQrUserInfo. Each request is subscribed with bindToLifecycle(lifecycle) and delivered to the
 * view through SimpleObserver's onSuccess or onFailure. The view set in the constructor is
 * replaced by attachView, which also stores the view state that scopes later requests; detachView
 * clears both.
 */
package app.trade.info;

import app.account.model.QrUserInfo;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.model.UserInfo;

public class InfoPresenterImpl implements InfoContract.InfoPresenter {
    public InfoContract.InfoView view;
    /**
     * Stays null until attachView runs, so requests made before then pass null to bindToLifecycle.
     */
    public Object lifecycle;

    public InfoPresenterImpl(InfoContract.InfoView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void loadUserInfo() {
        // Unlike loadAccountInfo, this request shows no loading indicator, and a failure only
        // reaches showMessage.
        ApiClient.getService().getUserInfo()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        view.showInfo(info);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        view.showMessage(message);
                    }
                });
    }

    @Override
    public void loadAccountInfo() {
        view.showLoading();
        // The "3" is a request argument, where the detail presenter passes "1".
        ApiClient.getService().getQrUserInfo("3", null)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<QrUserInfo>() {
                    @Override
                    public void onSuccess(QrUserInfo qrUserInfo) {
                        // hideLoading comes before showAccount, the reverse of the order on the
                        // detail screen.
                        view.hideLoading();
                        view.showAccount(qrUserInfo);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }
                });
    }

    @Override
    public void attachView(InfoContract.InfoView view) {
        this.view = view;
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        // Reports only whether a view reference is held, and becomes false after detachView.
        return view != null;
    }
}
