/*
 * Pairs a view that shows one IntegralInfo with a presenter whose load fetches it.
 */
package app.item.detail;

import app.address.bean.IntegralInfo;
import app.base.MvpView;

public interface ItemContract {

    interface View extends MvpView<Presenter> {
        void showItem(IntegralInfo info);
    }

    interface Presenter extends app.base.Presenter<View> {
        void load();
    }

}
