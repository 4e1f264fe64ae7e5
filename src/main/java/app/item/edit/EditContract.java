package app.item.edit;

import app.base.MvpView;
import app.user.model.UserInfo;

/**
 * Contract for the edit screen. load shows the current user, edit saves name, phone and address,
 * and submit sends raw data.
 */
public interface EditContract {
    interface View extends MvpView<Presenter> {
        /**
         * Shows the reply text from submit.
         */
        void showSubmitResult(String msg);

        void showDetail(UserInfo info);

        void showUpdated(UserInfo info);
    }

    interface Presenter extends app.base.Presenter<View> {
        void submit(String data, String token);

        void load();

        void edit(String name, String phone, String address);
    }
}
