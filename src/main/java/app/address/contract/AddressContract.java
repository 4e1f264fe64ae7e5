/*
 * Pairs a view and a presenter for each of two screens, the address list and the address editor.
 * Each View extends MvpView typed with its presenter, and each presenter extends Presenter typed
 * with its view, so setPresenter and attachView can wire the two together. A presenter's load and
 * save calls report back through the view's show and success callbacks.
 */
package app.address.contract;

import androidx.collection.ArrayMap;

import app.address.bean.AddressDetail;
import app.address.region.Province;
import app.address.region.Street;
import app.address.region.Town;
import app.base.MvpView;
import app.base.Presenter;

import java.util.List;

public interface AddressContract {

    interface AddressListView extends MvpView<AddressListPresenter> {

        void showAddresses(List<AddressDetail> addressDetails);

        void onSetDefaultSuccess();

    }

    interface AddressListPresenter extends Presenter<AddressListView> {

        /**
         * The implementation forwards addressId and flag unchanged and adds a fixed third
         * argument.
         */
        void setDefaultAddress(String addressId, String flag);

        void loadAddresses();

    }

    interface AddressEditView extends MvpView<AddressEditPresenter> {

        void showAddressDetail(AddressDetail addressDetail);

        void showTowns(List<Town> towns);

        void showProvinces(List<Province> provinces);

        void showStreets(List<Street> streets);

        void onSaveSuccess();

    }

    interface AddressEditPresenter extends Presenter<AddressEditView> {

        void loadStreets(String xiangzhenId);

        void loadAddressDetail(String addressId);

        void loadTowns(String id);

        void loadProvinces();

        /**
         * params goes to the request as given, so the caller must fill every key that the request
         * needs.
         */
        void addAddress(ArrayMap<String, String> params);

        void updateAddress(ArrayMap<String, String> params);

    }
}
