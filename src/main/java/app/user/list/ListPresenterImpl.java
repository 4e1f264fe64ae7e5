/*
 * Pages ApplyRecord lists for a status from ApiClient's service, ten at a time, and fetches a
 * QrUserInfo summary; each request is bound to the view's lifecycle state. refresh resets to page
 * 1 and replaces the view's items, while loadNextPage advances the shared pageIndex and appends.
 * Loading is shown before every request and hidden in both outcomes. The lifecycle state is picked
 * up only in attachView.
 */
package app.user.list;

import app.account.model.QrUserInfo;
import app.address.bean.ApplyRecord;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.list.ListContract.ListPresenter;
import app.user.list.ListContract.ListView;

import java.util.List;

/**
 * {@link ListPresenter} 接口的实现类.
 */
public class ListPresenterImpl implements ListPresenter {

    public Object lifecycle;

    public ListView view;

    /**
     * One-based page number shared by refresh and loadNextPage; it holds the last page requested,
     * not the last page received.
     */
    public int pageIndex = 1;

    public ListPresenterImpl(ListView view) {
        this.view = view;
        view.setPresenter(this);
    }
    @Override
    public void attachView(ListView view) {
        this.view = view;
        this.lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void detachView() {
        lifecycle = null;
        view = null;
    }

    /**
     * The page number is raised before the request is sent and lowered again when it fails. After
     * refresh, two calls ask for pages 2 and 3.
     */
    @Override
    public void loadNextPage(String status) {
        pageIndex++;
        view.showLoading();
        // Page number and page size are sent as strings, and the size is fixed at 10.
        ApiClient.getService().getApplyRecords(status, String.valueOf(pageIndex), "10")
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<List<ApplyRecord>>() {

                    @Override
                    public void onSuccess(List<ApplyRecord> value) {
                        view.hideLoading();
                        view.appendItems(value);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Undoing the increment lets the next call retry the same page: from page
                        // 1, a failed request for page 2 leaves pageIndex at 1, so the next call
                        // asks for page 2 again.
                        pageIndex--;
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void refresh(String status) {
        // The reset happens before the request, so a later loadNextPage continues from page 2 even
        // if this refresh fails.
        pageIndex = 1;
        view.showLoading();
        ApiClient.getService().getApplyRecords(status, String.valueOf(pageIndex), "10")
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<List<ApplyRecord>>() {

                    @Override
                    public void onSuccess(List<ApplyRecord> value) {
                        view.hideLoading();
                        view.showItems(value);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void loadSummary(String userId) {
        view.showLoading();
        // The fixed first argument is sent with the given user id; the home screen calls the same
        // method with another value and no id.
        ApiClient.getService().getQrUserInfo("2", userId)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<QrUserInfo>() {
                        @Override
                        public void onSuccess(QrUserInfo value) {
                            view.hideLoading();
                            view.showDetail(value);
                        }

                        @Override
                        public void onFailure(Throwable e, String msg) {
                            view.hideLoading();
                            view.showMessage(msg);
                        }
                    });
    }
}
