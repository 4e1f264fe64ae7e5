/*
 * Loads MallData goods for a type id one page at a time, ten per page. loadFirstPage resets the
 * counter to 1 and loadNextPage advances it, and both pass it as a string to loadPage. A reply
 * goes to showFirstPage for page "1" and to appendItems otherwise, and a failed later page steps
 * the counter back. attachView provides the view state that scopes each request.
 */
package app.trade.status.paging;

import app.classification.model.MallData;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.trade.status.StatusContract;

public class StatusPagingPresenterImpl implements StatusContract.StatusPagingPresenter {
    public StatusContract.StatusPagingView view;
    public Object lifecycle;
    /**
     * Starts at 0, so a loadNextPage before loadFirstPage asks for page "1" and is shown through
     * showFirstPage.
     */
    public int page;

    public StatusPagingPresenterImpl(StatusContract.StatusPagingView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void loadFirstPage(String typeId) {
        page = 1;
        loadPage(typeId, String.valueOf(page));
    }

    @Override
    public void loadNextPage(String typeId) {
        // Rolled back on failure, so the next call asks for the page that failed again.
        page ++;
        loadPage(typeId, String.valueOf(page));
    }

    /**
     * The page parameter is a String that shadows the int field. That is why the callbacks compare
     * it with "1" and reach the field through the outer this.
     */
    private void loadPage(String typeId, String page) {
        view.showLoading();
        ApiClient.getService().getMallData(typeId, page, "10")
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<MallData>() {
                    @Override
                    public void onSuccess(MallData mallData) {
                        view.hideLoading();
                        // Reads the requested page, so a reply takes the branch of the page it
                        // answers.
                        if ("1".equals(page)) {
                            view.showFirstPage(mallData.getGoodsList());
                        } else {
                            view.appendItems(mallData.getGoodsList());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        // A failed first page leaves the counter at 1, so the next loadNextPage
                        // requests "2".
                        if (!"1".equals(page)) {
                            StatusPagingPresenterImpl.this.page--;
                        }
                        view.hideLoading();
                        view.showMessage(message);
                    }
                });
    }

    @Override
    public void attachView(StatusContract.StatusPagingView view) {
        this.view = view;
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
