/*
 * Backs the profile screen by sending a verification code and submitting profile changes through
 * ApiClient, binding each request to the view's lifecycle tag via RxSchedulers and reporting back
 * through the view. The constructor hands this presenter to the view via setPresenter, but tag
 * stays null until attachView stores the view state. detachView clears both fields, so requests
 * need an attached view.
 */
package app.user.presenter.info;

import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.contract.UserContract;
import app.user.model.UserInfo;

public class InfoPresenterImpl implements UserContract.InfoPresenter {
    public UserContract.InfoView view;
    public Object tag;

    public InfoPresenterImpl(UserContract.InfoView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void attachView(UserContract.InfoView view) {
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
    public void sendCode(String phone) {
        // The code purpose is sent as the literal "back", and the server's reply string is shown
        // to the user before onCodeSent.
        ApiClient.getService().sendCode(phone, "back")
                .compose(RxSchedulers.bindToLifecycle(tag))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.showMessage(data);
                        view.onCodeSent();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void updateInfo(String nickName, String sex, String name, String address) {
        ApiClient.getService().updateUserInfo(nickName, sex, name, address)
                .compose(RxSchedulers.bindToLifecycle(tag))
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        // The returned UserInfo is not used; success only shows a fixed message
                        // and calls onInfoUpdated.
                        view.showMessage("修改成功");
                        view.onInfoUpdated();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.showMessage(msg);
                    }
                });
    }
}
