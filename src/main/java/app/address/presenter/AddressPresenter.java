/*
 * Loads the address list from the API service and hands it to the attached view. The constructor
 * registers itself with the view through setPresenter, but lifecycle stays null until attachView
 * copies the view's getViewState(). loadAddresses shows loading and composes the lifecycle
 * binding. Success and failure both hide loading before delivering the list or the error text.
 */
package app.address.presenter;

import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.address.model.Address;
import app.network.ApiClient;

import java.util.List;

public class AddressPresenter implements AddressContract.Presenter {
    public AddressContract.View view;
    /**
     * Holds what the view's getViewState returned at attach time; each request passes it to
     * bindToLifecycle.
     */
    public Object lifecycle;

    public AddressPresenter(AddressContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }


    /**
     * After this, isViewAttached returns false until attachView runs again.
     */
    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void loadAddresses() {
        view.showLoading();
        ApiClient.getService()
                .getAddresses()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<List<Address>>() {
                    @Override
                    public void onSuccess(List<Address> addresses) {
                        view.hideLoading();
                        view.showAddresses(addresses);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Sets the view again (detachView clears it) and refreshes lifecycle.
     */
    @Override
    public void attachView(AddressContract.View view) {
        this.view = view;
        this.lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
