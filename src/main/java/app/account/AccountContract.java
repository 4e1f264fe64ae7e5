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
     * bind identifies the user by name and phone, while unbind and loadDetail take the user id.
     */
    interface BindPresenter extends Presenter<BindingView> {
        void bind(String name, String phone);

        void unbind(String userId);

        void loadDetail(String userId);
    }

    interface ProfileView extends MvpView<ProfilePresenter> {
        void showProfile(InvestmentInfo info);

        void showInfo(UploadedImage info);

        void showEmpty();
    }

    /**
     * The profile screen has its own bind, which takes a user id and a name.
     */
    interface ProfilePresenter extends Presenter<ProfileView> {

        void bind(String userId, String name);

        void update(String intro, String photo);

        void loadProfile();
    }

}
