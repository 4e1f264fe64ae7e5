/*
 * Drives the address edit screen. Each load or save method shows loading, sends one ApiClient
 * request composed with RxSchedulers.bindToLifecycle(lifecycle), and in its callback hides loading
 * before it hands the result or error message to the view. lifecycle is captured only in
 * attachView, so attachView must run before any request for the binding to receive the view's
 * state. detachView clears view and lifecycle, and disposes the held subscription when one is
 * still live.
 */
package app.address.contract;

import app.address.bean.AddressDetail;
import app.address.region.Area;
import app.address.region.City;
import app.address.region.Province;
import app.address.region.Street;
import app.address.region.Town;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;

import androidx.collection.ArrayMap;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class AddressEditPresenterImpl implements AddressContract.AddressEditPresenter {

    /**
     * Set by both the constructor and attachView. detachView clears it, and isViewAttached reports
     * on it.
     */
    public AddressContract.AddressEditView view;
    /**
     * Kept as a plain Object holding whatever getViewState returned. It is passed to
     * bindToLifecycle on each request and is null until attachView runs.
     */
    public Object lifecycle;
    public Disposable disposable;

    public List<Province> provinces;
    public List<City> cities;
    public List<Area> areas;


    public AddressEditPresenterImpl(AddressContract.AddressEditView view) {
        this.view = view;
        // Registers with the view at construction, so the view holds this presenter before
        // attachView is called.
        this.view.setPresenter(this);

        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        areas = new ArrayList<>();
    }

    @Override
    public void detachView() {
        this.view = null;
        lifecycle = null;
        // Disposes only a subscription that exists and is not yet disposed, so detaching twice
        // does no harm.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void attachView(AddressContract.AddressEditView view) {
        this.view = view;
        // Requests made after this line bind to the state captured here, which stays in use until
        // the next attach or detach.
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }


    @Override
    public void loadStreets(String townId) {
        // Same pattern as every request here: showLoading before sending, then hideLoading first
        // in both callbacks, before the result or message.
        view.showLoading();
        // Requests streets for one town id. Each returned Street may carry its Community list,
        // which can be null.
        ApiClient
                .getService()
                .getStreets(townId)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<List<Street>>() {
                    @Override
                    public void onSuccess(List<Street> streets) {
                        view.hideLoading();
                        view.showStreets(streets);
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMessage) {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                    }
                });
    }

    @Override
    public void loadAddressDetail(String addressId) {
        view.showLoading();
        // The whole AddressDetail from the response goes to the view in one call. Nothing is
        // stored in this presenter.
        ApiClient
                .getService()
                .getAddressDetail(addressId)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<AddressDetail>() {
                    @Override
                    public void onSuccess(AddressDetail addressDetail) {
                        view.hideLoading();
                        view.showAddressDetail(addressDetail);
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMessage) {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                    }
                });
    }

    @Override
    public void loadTowns(String townId) {
        view.showLoading();
        // The id goes to getTowns as given. Each returned Town gets its display text from its
        // detailed value.
        ApiClient
                .getService()
                .getTowns(townId)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<List<Town>>() {
                    @Override
                    public void onSuccess(List<Town> towns) {
                        view.hideLoading();
                        view.showTowns(towns);
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMessage) {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                    }
                });
    }

    @Override
    public void loadProvinces() {
        view.showLoading();
        // Each Province may carry its cities, and each City its areas, so this one request brings
        // the upper three region levels together.
        ApiClient
                .getService()
                .getProvinces()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<List<Province>>() {
                    @Override
                    public void onSuccess(List<Province> provinces) {
                        view.hideLoading();
                        view.showProvinces(provinces);
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMessage) {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                        // The province load and addAddress also log the throwable through Timber
                        // on failure. The other requests only show the message.
                        Timber.e(t);
                    }
                });

    }

    @Override
    public void addAddress(ArrayMap<String, String> params) {
        view.showLoading();
        // The String result is ignored, and only success or failure matters.
        ApiClient
                .getService()
                .addAddress(params)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        // On add, onSaveSuccess runs before the message, while updateAddress shows
                        // its message first and then calls onSaveSuccess.
                        view.onSaveSuccess();
                        view.showMessage("添加成功");
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMessage) {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                        Timber.e(t);
                    }
                });
    }

    @Override
    public void updateAddress(ArrayMap<String, String> params) {
        view.showLoading();
        // Sends params unchanged, as addAddress does. The success string is not read.
        ApiClient
                .getService()
                .updateAddress(params)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        view.showMessage("修改成功");
                        view.onSaveSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMessage) {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                    }
                });
    }

}
