/*
 * Loads ClassifyData for the orderId given at construction, ten items a page. reload and
 * loadNextPage set the counter and call loadPage. Replies for page 1 go to showFirstPage, and
 * later pages go to appendItems with their articles. attachView supplies the view state that
 * scopes each request.
 */
package app.trade.list.paging;

import app.classification.model.ClassifyData;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.trade.list.ListContract;

public class PagingPresenterImpl implements ListContract.PagingPresenter {
    public Object lifecycle;
    public ListContract.PagingView view;
    public String orderId;
    /**
     * Starts at 0, so calling loadNextPage before reload requests page 1, which is then shown
     * through showFirstPage.
     */
    public int page;

    public PagingPresenterImpl(ListContract.PagingView view, String orderId) {
        this.view = view;
        this.orderId = orderId;
        this.view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.lifecycle = null;
        this.view = null;
    }

    @Override
    public void loadNextPage() {
        // page is rolled back on failure, so the next call asks for the failed page again.
        page ++;
        loadPage(page);
    }

    @Override
    public void reload() {
        page = 1;
        loadPage(page);
    }

    private void loadPage(final int page) {
        view.showLoading();
        ApiClient.getService().getClassifyData(orderId, String.valueOf(page), "10")
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<ClassifyData>() {
                    @Override
                    public void onSuccess(ClassifyData data) {
                        // Tests the page argument, so a reply is judged by the page it answers.
                        if (1 == page) {
                            view.showFirstPage(data);
                        } else {
                            view.appendItems(data.getArticleList());
                        }
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        // Page 1 is never rolled back. After a failed reload the counter stays 1,
                        // so the next loadNextPage asks for page 2. A failed page 3 sets it back
                        // to 2.
                        if (page > 1) {
                            // The qualifier is needed because the parameter page shadows the
                            // field.
                            PagingPresenterImpl.this.page--;
                        }
                        view.hideLoading();
                        view.showMessage(message);
                    }
                });
    }

    @Override
    public void attachView(ListContract.PagingView view) {
        this.view = view;
        this.lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
