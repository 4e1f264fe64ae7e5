/*
 * Defines the MVP pairs for the user screens: each nested presenter interface is typed to its
 * view, and each view interface is typed back to its presenter through the Presenter and MvpView
 * generics. Implementations call result methods such as onCodeSent or onSuccess only after a
 * network request completes. The view side therefore reacts to results, not to the calls that
 * start them.
 */
package app.user.contract;

import app.base.MvpView;
import app.base.Presenter;
import app.user.model.ContactInfo;

public interface UserContract {
    /**
     * 登录
     */
    interface LoginPresenter extends Presenter<LoginView> {
        /**
         * Implementations report the outcome through LoginView.onLoginResult, and the boolean
         * passed there is computed by the presenter, not by the view.
         */
        void login(String phone, String pwd);
    }

    interface LoginView extends MvpView<LoginPresenter> {
        void onLoginResult(boolean complete);
    }

    /**
     * 注册
     */
    interface SignUpPresenter extends Presenter<SignUpView> {
        /**
         * Presenters answer a successful send through SignUpView.onCodeSent, and report a failure
         * through the view's message display instead.
         */
        void sendCode(String phone);

        void signUp(String phone, String code, String pwd, String referrer);
    }

    interface SignUpView extends MvpView<SignUpPresenter> {
        void onCodeSent();

        void onSignUpSuccess();
    }

    /**
     * 重置密码
     */
    interface ResetPresenter extends Presenter<ResetView> {
        void sendCode(String phone);

        void reset(String phone, String pwd);
    }

    interface ResetView extends MvpView<ResetPresenter> {
        void onCodeSent();

        void onResult(boolean success);
    }

    /**
     * 更新用户信息
     */
    interface InfoPresenter extends Presenter<InfoView> {
        void updateInfo(String nickName, String name, String address, String sex);

        void sendCode(String phone);
    }

    interface InfoView extends MvpView<InfoPresenter> {
        void onInfoUpdated();

        void onCodeSent();
    }

    /**
     * 账号
     */
    interface AccountPresenter extends Presenter<AccountView> {
        void bindPhone(String phone, String vcode, String userId);

        void loadAccount();

        void verifyCode(String phone);
    }

    interface AccountView extends MvpView<AccountPresenter> {
        /**
         * Receives the contact record loaded by AccountPresenter.loadAccount.
         */
        void showAccount(ContactInfo contactInfo);

        void onBindSuccess();

        void onCodeSent();
    }

    interface RegisterPresenter extends Presenter<RegisterView> {
        void register(String code, String text, String token);

        void sendCode(String phone);
    }

    interface RegisterView extends MvpView<RegisterPresenter> {
        void onRegisterSuccess();

        void onCodeSent();
    }

    /**
     * 更新密码
     */
    interface PasswordPresenter extends Presenter<PasswordView> {
        void changePassword(String oldPwd, String newPwd, String confirmPwd);
    }

    interface PasswordView extends MvpView<PasswordPresenter> {
        void onSuccess();
    }
}
