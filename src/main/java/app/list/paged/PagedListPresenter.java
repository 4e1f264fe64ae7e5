/*
 * Pages through goods lists ten at a time. refresh resets the page counter to 1 and loadMore
 * advances it. Both pass the page number as a string to fetchPage, which sends one request and
 * routes the result by that string. The pageNo field is the only paging state and both entry
 * points share it.
 */
package app.list.paged;

import app.address.bean.GoodsInfo;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;

import java.util.List;

public class PagedListPresenter implements PagedListContract.Presenter {

    public PagedListContract.View view;
    /**
     * Starts at 0, so a loadMore before any refresh requests page 1, and that result goes to
     * showFirstPage.
     */
    public int pageNo;
    public Object lifecycle;

    public PagedListPresenter(PagedListContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void attachView(PagedListContract.View view) {
        this.view = view;
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return null != view;
    }

    @Override
    public void detachView() {
        view = null;
        lifecycle = null;
    }

    @Override
    public void refresh(String token) {
        pageNo = 1;
        fetchPage(token, String.valueOf(pageNo));
    }

    @Override
    public void loadMore(String token) {
        pageNo++;
        fetchPage(token, String.valueOf(pageNo));
    }

    /**
     * The pageNo parameter shadows the field: the callbacks compare this fixed string, while the
     * field is reached as PagedListPresenter.this.pageNo.
     */
    private void fetchPage(String token, String pageNo) {
        this.view.showLoading();
        // The page size is always sent as the string 10.
        ApiClient.getService()
                .getGoodsList(token, pageNo, String.valueOf(10))
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<List<GoodsInfo>>() {
                    @Override
                    public void onSuccess(List<GoodsInfo> data) {
                        PagedListPresenter.this.view.hideLoading();

                        // The first page replaces the list, later pages are appended to it.
                        if ("1".equals(pageNo)) {
                            PagedListPresenter.this.view.showFirstPage(data);
                        } else {
                            PagedListPresenter.this.view.appendPage(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // A failed later page is asked for again by the next loadMore.
                        if (!"1".equals(pageNo)) {
                            // Example: after refresh the field is 1, and loadMore makes it 2 and
                            // requests page 2; if that request fails, the field drops back to 1.
                            PagedListPresenter.this.pageNo--;
                        }
                        PagedListPresenter.this.view.hideLoading();
                        PagedListPresenter.this.view.showMessage(msg);
                    }
                });

    }
}
