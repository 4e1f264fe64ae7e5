/*
 * Drives the sign-up screen: sendCode asks ApiClient for a code with purpose "reg", and signUp
 * sends phone, code, password and referrer to the service in that same order. Both show loading
 * first and bind to the lifecycle tag set by attachView. signUp reports success with a fixed
 * message before onSignUpSuccess, while sendCode only calls onCodeSent. The constructor registers
 * this presenter on the view but leaves tag null.
 */
package app.user.presenter.signup;

import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.contract.UserContract;
import app.user.model.UserInfo;

public class SignUpPresenterImpl implements UserContract.SignUpPresenter {
    public UserContract.SignUpView view;
    public Object tag;

    public SignUpPresenterImpl(UserContract.SignUpView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void attachView(UserContract.SignUpView view) {
        // Requests made before this call pass a null tag to bindToLifecycle.
        this.view = view;
        this.tag = view.getViewState();
    }

    @Override
    public void detachView() {
        this.view = null;
        this.tag = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }


    @Override
    public void signUp(String phone, String code, String password, String referrer) {
        view.showLoading();
        ApiClient.getService()
                .signUp(phone, code, password, referrer)
                .compose(RxSchedulers.bindToLifecycle(tag))
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        // The returned UserInfo is not stored, unlike in login, so no token or
                        // profile reaches UserPrefs here. hideLoading runs last, after the view's
                        // success callback.
                        view.showMessage("注册成功");
                        view.onSignUpSuccess();
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.showMessage(msg);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void sendCode(String phone) {
        view.showLoading();
        ApiClient.getService()
                .sendCode(phone, "reg")
                .compose(RxSchedulers.bindToLifecycle(tag))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The reply string is dropped, and hideLoading follows onCodeSent, as in
                        // the account presenter.
                        view.onCodeSent();
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
