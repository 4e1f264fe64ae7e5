/*
 * Pairs an address-list view with a presenter that loads the list; each side is typed to the
 * other.
 */
package app.address.presenter;

import app.base.MvpView;
import app.address.model.Address;

import java.util.List;

public interface AddressContract {
    interface View extends MvpView<Presenter>{
        void showAddresses(List<Address> addresses);
    }

    interface Presenter extends app.base.Presenter<View>{
        void loadAddresses();
    }
}
