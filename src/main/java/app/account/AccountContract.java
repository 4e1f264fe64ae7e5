package app.account;

import app.account.model.InvestmentInfo;
import app.account.model.UserDetail;
import app.address.bean.UploadedImage;
import app.base.MvpView;
import app.base.Presenter;

/**
 * Contracts for two account screens: one binds or unbinds a user, the other shows a profile.
 */
public interface AccountContract {

    interface BindingView extends MvpView<BindPresenter> {
        void showDetail(UserDetail info);

        void onBound();

        void onUnbound();
    }

    /**
     * bind takes the token and the user id, unbind only the token, and loadDetail the user id.
     */
    interface BindPresenter extends Presenter<BindingView> {
        void bind(String token, String userId);

        void unbind(String token);

        void loadDetail(String userId);
    }

    interface ProfileView extends MvpView<ProfilePresenter> {
        void showProfile(InvestmentInfo info);

        void showInfo(UploadedImage info);

        void showEmpty();
    }

    /**
     * The profile screen has its own bind, which takes the token and the scanned codes.
     */
    interface ProfilePresenter extends Presenter<ProfileView> {

        void bind(String token, String codes);

        void update(String token, String image);

        void loadProfile();
    }

}
