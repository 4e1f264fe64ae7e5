package app.item.edit;

import app.base.MvpView;
import app.user.model.UserInfo;

/**
 * Contract for the edit screen. load shows the current user, edit saves name, phone and address,
 * and updateAvatar sends a new picture.
 */
public interface EditContract {
    interface View extends MvpView<Presenter> {
        /**
         * Shows the picture address that updateAvatar got back.
         */
        void showAvatar(String url);

        void showDetail(UserInfo info);

        void showUpdated(UserInfo info);
    }

    interface Presenter extends app.base.Presenter<View> {
        void updateAvatar(String token, String image);

        void load();

        void edit(String name, String phone, String address);
    }
}
