package app.trade.status.paging;

import app.classification.model.MallData;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network2.ApiClient;
import app.trade.status.StatusContract;

public class StatusPagingPresenterImpl implements StatusContract.StatusPagingPresenter {
    public StatusContract.StatusPagingView view;
    public Object lifecycle;
    /**
     * Starts at 0. loadFirstPage resets it to 1, and loadNextPage increments it without any upper
     * bound.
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
        // Not rolled back on failure, so the next call skips the page that failed.
        page ++;
        loadPage(typeId, String.valueOf(page));
    }

    /**
     * page is the string form of the field. typeId must come with every call because it is not
     * stored.
     */
    private void loadPage(String typeId, String page) {
        view.hideLoading();
        ApiClient.getService().getMallData(typeId, page, "10")
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<MallData>() {
                    @Override
                    public void onSuccess(MallData mallData) {
                        view.showLoading();
                        // Reads the field at reply time, not the requested page, so later calls
                        // change which branch an earlier reply takes.
                        if (StatusPagingPresenterImpl.this.page == 1) {
                            view.showFirstPage(mallData.getGoodsList());
                        } else {
                            view.appendItems(mallData.getGoodsList());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        view.showLoading();
                        view.showMessage(message);
                    }
                });
    }

    @Override
    public void attachView(StatusContract.StatusPagingView view) {
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
