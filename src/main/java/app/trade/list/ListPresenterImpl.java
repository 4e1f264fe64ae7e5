/*
 * Loads one ClassifyData and hands only its column list to the view as tabs, with a loading
 * indicator around the request and the error message shown on failure. attachView stores the view
 * state that bindToLifecycle scopes the request with.
 */
package app.trade.list;

import app.classification.model.ClassifyData;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;

public class ListPresenterImpl implements ListContract.ListPresenter {
    public ListContract.ListView view;
    /**
     * Stays null until attachView, so a loadList made earlier passes null to bindToLifecycle.
     */
    public Object lifecycle;

    public ListPresenterImpl(ListContract.ListView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void loadList() {
        view.showLoading();
        // All three arguments are null here, where the paging presenter passes an id, a page
        // number and a page size.
        ApiClient.getService().getClassifyData(null, null, null)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<ClassifyData>() {
                    @Override
                    public void onSuccess(ClassifyData data) {
                        // Here hideLoading runs before the result is shown, the reverse of the
                        // detail and summary presenters.
                        view.hideLoading();
                        view.showList(data.getColumnList());
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }
                });
    }

    @Override
    public void attachView(ListContract.ListView view) {
        this.view = view;
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
