/*
 * Handles the register screen: sendCode requests a code with the literal purpose "reg", and
 * register submits the collected values. Both requests are bound to the lifecycle tag from
 * attachView. Each shows loading first and hides it on both outcomes. Success calls onCodeSent or
 * onRegisterSuccess without a message, while failure shows the server's message. detachView clears
 * the view and tag, so isViewAttached turns false.
 */
package app.user.presenter.register;

import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.contract.UserContract;

public class RegisterPresenterImpl implements UserContract.RegisterPresenter {
    public UserContract.RegisterView view;
    public Object tag;

    public RegisterPresenterImpl(UserContract.RegisterView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void attachView(UserContract.RegisterView view) {
        // Requests made before this call pass a null tag.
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

    /**
     * Parameters arrive by position from RegisterPresenter.register(code, text, token), so the
     * caller's text lands in vcode and the caller's token in phone.
     */
    @Override
    public void register(String code, String vcode, String phone) {
        view.showLoading();
        // the service takes the last two arguments in swapped order
        ApiClient.getService().register(code, phone, vcode)
                .compose(RxSchedulers.bindToLifecycle(tag))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.hideLoading();
                        // The reply string is not shown; the view decides what follows a
                        // successful registration.
                        view.onRegisterSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void sendCode(String phone) {
        view.showLoading();
        // This purpose string differs from the "back" sent by the profile and account presenters.
        ApiClient.getService()
                .sendCode(phone, "reg")
                .compose(RxSchedulers.bindToLifecycle(tag))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.hideLoading();
                        view.onCodeSent();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
