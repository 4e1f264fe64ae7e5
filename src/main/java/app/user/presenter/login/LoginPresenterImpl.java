/*
 * Performs login by showing loading and calling ApiClient.login, bound to the view's lifecycle
 * tag. On success it saves the returned token, avatar, nickname, user id and address count into
 * the UserPrefs singleton before telling the view. tag is set only by attachView and is cleared
 * together with the view by detachView.
 */
package app.user.presenter.login;

import android.text.TextUtils;

import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.UserPrefs;
import app.user.contract.UserContract;
import app.user.model.UserInfo;

public class LoginPresenterImpl implements UserContract.LoginPresenter {
    public UserContract.LoginView view;
    public Object tag;

    public LoginPresenterImpl(UserContract.LoginView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void attachView(UserContract.LoginView view) {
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
    public void login(String phone, String password) {
        view.showLoading();
        ApiClient.getService().login(phone, password)
                .compose(RxSchedulers.bindToLifecycle(tag))
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        UserPrefs.getInstance().setToken(userInfo.getToken());//保存个人信息
                        UserPrefs.getInstance().setAvatar(userInfo.getUserPic());
                        UserPrefs.getInstance().setNickName(userInfo.getNickname());
                        UserPrefs.getInstance().setUserId(userInfo.getUserId());
                        // The address field is parsed as an integer. Integer.parseInt throws
                        // NumberFormatException for null or non-numeric text, and the lines below
                        // then do not run from here.
                        UserPrefs.getInstance().setAddressNum(Integer.parseInt(userInfo.getAddress()));
                        view.showMessage("登录成功");
                        view.hideLoading();
                        // The flag is true only when the name field equals "0": name "0" gives
                        // true, while null or any other text gives false.
                        view.onLoginResult(TextUtils.equals("0", userInfo.getName()));
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
