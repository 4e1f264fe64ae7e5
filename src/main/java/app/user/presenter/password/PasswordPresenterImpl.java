/*
 * Submits a password change, passing the old, new and confirmation values to
 * ApiClient.changePassword unchanged, with no local comparison of new and confirmation. Loading is
 * shown before the request and hidden on both outcomes. Success shows a fixed message and calls
 * onSuccess, while failure shows the server's message. tag comes from attachView and is cleared
 * with the view.
 */
package app.user.presenter.password;

import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.contract.UserContract;

public class PasswordPresenterImpl implements UserContract.PasswordPresenter {
    public UserContract.PasswordView view;
    public Object tag;

    public PasswordPresenterImpl(UserContract.PasswordView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void attachView(UserContract.PasswordView view) {
        this.view = view;
        this.tag = view.getViewState();
    }

    @Override
    public void detachView() {
        view = null;
        tag = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void changePassword(String oldPwd, String newPwd, String confirmPwd) {
        view.showLoading();
        ApiClient.getService().changePassword(oldPwd, newPwd, confirmPwd)
                .compose(RxSchedulers.bindToLifecycle(tag))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The reply string is ignored, so only the fact of success reaches the
                        // view.
                        view.hideLoading();
                        view.showMessage("修改成功");
                        view.onSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
