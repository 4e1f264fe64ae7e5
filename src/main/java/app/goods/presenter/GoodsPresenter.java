/*
 * Loads one goods record by code and submits an exchange request, reporting both to the attached
 * view. The view is set in the constructor, which also calls setPresenter. lifecycle comes only
 * from attachView, so requests issued before it compose a null lifecycle. Each request shows
 * loading first and hides it in both outcomes; failures only show the error text.
 */
package app.goods.presenter;

import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.goods.model.Goods;
import app.network.ApiClient;

public class GoodsPresenter implements GoodsContract.Presenter {
    public GoodsContract.View view;
    public Object lifecycle;

    public GoodsPresenter(GoodsContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.lifecycle = null;
        this.view = null;
    }


    @Override
    public void exchange(String id, String code, String address) {
        view.showLoading();
        ApiClient.getService()
                .exchange(id, code, address)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        // The fixed success message reaches the view before showExchangeSuccess,
                        // so the message is already queued when the view reacts to success.
                        view.showMessage("兑换成功");
                        view.showExchangeSuccess();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        view.hideLoading();
                        // Failure skips showExchangeSuccess, so the view stays in its pre-exchange
                        // state.
                        view.showMessage(errorMsg);
                    }
                });
    }

    @Override
    public void loadGoods(String code) {
        view.showLoading();
        ApiClient.getService()
                .getGoods(code)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<Goods>() {
                    @Override
                    public void onSuccess(Goods goods) {
                        view.hideLoading();
                        view.showGoods(goods);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Refreshes lifecycle from the view each time, so a re-attached view supplies its current
     * state.
     */
    @Override
    public void attachView(GoodsContract.View view) {
        this.view = view;
        this.lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return this.view != null;
    }


}
