/*
 * Fetches one IntegralInfo for the item detail screen. load shows loading and requests the item
 * through ApiClient, bound to the lifecycle taken in attachView. It then hides loading and shows
 * either the item or the failure message.
 */
package app.item.detail;

import app.address.bean.IntegralInfo;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;

public class ItemPresenter implements ItemContract.Presenter {

    public ItemContract.View view;
    public Object lifecycle;

    /**
     * lifecycle stays null here; attachView is what supplies it to later requests.
     */
    public ItemPresenter(ItemContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void attachView(ItemContract.View view) {
        this.view = view;
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void detachView() {
        // Clearing both fields makes isViewAttached return false.
        view = null;
        lifecycle = null;
    }

    @Override
    public void load() {
        this.view.showLoading();
        ApiClient.getService()
                .getIntegralInfo()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<IntegralInfo>() {
                    @Override
                    public void onSuccess(IntegralInfo result) {
                        // The view field is read when the result arrives, not when load was
                        // called.
                        ItemPresenter.this.view.hideLoading();
                        ItemPresenter.this.view.showItem(result);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ItemPresenter.this.view.hideLoading();
                        ItemPresenter.this.view.showMessage(msg);
                    }
                });
    }
}
