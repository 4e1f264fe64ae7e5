/*
 * Drives a phone-and-code login through the UserContract.ResetPresenter interface. sendCode asks
 * the API to send a code to the phone and calls onCodeSent on success. reset then logs in with
 * that phone and code. On success it stores the user's id, nickname, avatar, token and address
 * count in UserPrefs, shows a fixed message and reports through onResult. Unlike sendCode, reset
 * shows and hides no loading state. Both requests compose the lifecycle value that only attachView
 * sets.
 */
package app.login.presenter;

import android.text.TextUtils;

import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.user.contract.UserContract;
import app.user.model.UserInfo;
import app.network.ApiClient;
import app.user.UserPrefs;

public class LoginPresenter implements UserContract.ResetPresenter {


    public UserContract.ResetView view;
    public Object lifecycle;


    public LoginPresenter(UserContract.ResetView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }


    @Override
    public void sendCode(String phone) {
        view.showLoading();
        // The second argument of sendCode is passed as null for this login flow.
        ApiClient.getService().sendCode(phone, null)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        view.onCodeSent();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }
                });
    }


    @Override
    public void reset(String phone, String code) {

        ApiClient.getService()
                .loginWithCode(phone, code)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo s) {
                        // Prefs are written before the view is notified, so anything onResult
                        // triggers can already read the stored token and user id.
                        UserPrefs.getInstance().setUserId(s.getUserId());
                        UserPrefs.getInstance().setNickName(s.getNickname());
                        UserPrefs.getInstance().setAvatar(s.getUserPic());
                        UserPrefs.getInstance().setToken(s.getToken());
                        // The address count arrives as a string and is parsed to int, e.g. "3"
                        // becomes 3. A non-numeric value makes parseInt throw
                        // NumberFormatException before the message and onResult run.
                        UserPrefs.getInstance().setAddressNum(Integer.parseInt(s.getAddress()));
                        view.showMessage("登录成功");
                        // onResult gets true only when getName() is exactly "0"; any other value,
                        // including null, gives false.
                        view.onResult(TextUtils.equals("0", s.getName()));
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        // On failure the prefs are left as they were and onResult is not called.
                        view.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Keeps the view and its lifecycle; after detachView this attaches the view again.
     */
    @Override
    public void attachView(UserContract.ResetView view) {
        this.view = view;

        this.lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return this.view != null;
    }
}
