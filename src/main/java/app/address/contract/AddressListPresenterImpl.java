/*
 * Drives the address list screen. loadAddresses fetches the list and passes it to showAddresses,
 * and setDefaultAddress sends the chosen id and flag, then reports success by a message and
 * onSetDefaultSuccess. Requests bind to the lifecycle captured in attachView. No subscription is
 * held, so detachView only clears references.
 */
package app.address.contract;

import app.address.bean.AddressDetail;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;

import java.util.List;

public class AddressListPresenterImpl implements AddressContract.AddressListPresenter {

    public AddressContract.AddressListView view;
    /**
     * Null until attachView runs, and cleared again by detachView. It is passed to bindToLifecycle
     * on each request.
     */
    public Object lifecycle;

    public AddressListPresenterImpl(AddressContract.AddressListView view) {
        this.view = view;
        // Registers with the view at construction, before attachView supplies the lifecycle.
        this.view.setPresenter(this);
    }

    @Override
    public void detachView() {
        view = null;
        lifecycle = null;
    }

    @Override
    public void attachView(AddressContract.AddressListView view) {
        this.view = view;
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return this.view != null;
    }

    @Override
    public void setDefaultAddress(String addressId, String flag) {
        // Every request here calls showLoading before sending. Both onSuccess and onFailure then
        // call hideLoading before anything else, so each path calls the pair once, in that order.
        view.showLoading();
        // The third argument is fixed at "1", so only addressId and flag vary between calls.
        ApiClient.getService()
                .setDefaultAddress(addressId, flag, "1")
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        view.showMessage("设置成功");
                        // The message shows before onSetDefaultSuccess runs, and the success
                        // string s is not read.
                        view.onSetDefaultSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMessage) {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                    }
                });

    }

    @Override
    public void loadAddresses() {
        view.showLoading();
        ApiClient.getService()
                .getAddressList()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<List<AddressDetail>>() {
                    @Override
                    public void onSuccess(List<AddressDetail> addressDetails) {
                        view.hideLoading();
                        // The list goes to the view as received, with no filtering or sorting
                        // here.
                        view.showAddresses(addressDetails);
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMessage) {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                    }
                });
    }
}
