/*
 * Pairs a view that shows one UserInfo with a presenter whose loadItem fetches it.
 */
package app.item.info;

import app.base.MvpView;
import app.user.model.UserInfo;

public interface ItemInfoContract {
    interface View extends MvpView<Presenter> {
        void showItem(UserInfo info);
    }

    interface Presenter extends app.base.Presenter<View> {
        void loadItem();
    }
}
