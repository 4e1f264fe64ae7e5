/*
 * Drives the account screen with three independent requests through ApiClient: loading the contact
 * record, sending a verification code, and binding a phone number. Each request shows loading
 * first, binds to the lifecycle tag taken in attachView, and hides loading on both outcomes. On
 * failure each shows the server's message. A null view at call time, as after detachView, makes
 * the first line of each method throw NullPointerException.
 */
package app.user.presenter.register;

import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.contract.UserContract;
import app.user.model.ContactInfo;

public class AccountPresenterImpl implements UserContract.AccountPresenter {
    public UserContract.AccountView view;
    public Object tag;

    public AccountPresenterImpl(UserContract.AccountView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void attachView(UserContract.AccountView view) {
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
    public void bindPhone(String userId, String phone, String vcode) {
        view.showLoading();
        ApiClient.getService().bindPhone(userId, phone, vcode)
                .compose(RxSchedulers.bindToLifecycle(tag))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.hideLoading();
                        // The reply string is dropped, and no message is shown on success, unlike
                        // the failure path.
                        view.onBindSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void loadAccount() {
        view.showLoading();
        ApiClient.getService().getContactInfo()
                .compose(RxSchedulers.bindToLifecycle(tag))
                .subscribe(new SimpleObserver<ContactInfo>() {
                    @Override
                    public void onSuccess(ContactInfo data) {
                        view.hideLoading();
                        // The ContactInfo is passed straight to the view, so any key missing from
                        // the JSON arrives as a null field.
                        view.showAccount(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void verifyCode(String phone) {
        view.showLoading();
        // Uses the same "back" code purpose as the profile presenter, and shows no message on
        // success.
        ApiClient.getService().sendCode(phone, "back")
                .compose(RxSchedulers.bindToLifecycle(tag))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // onCodeSent runs before hideLoading.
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
