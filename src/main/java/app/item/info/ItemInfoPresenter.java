/*
 * Loads a UserInfo through ApiClient's getUserProfile for the item info screen and hands it to
 * showItem. It follows the same pattern as the other presenters: show loading, send the request,
 * hide loading, all bound to the lifecycle that attachView stores.
 */
package app.item.info;

import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.model.UserInfo;

public class ItemInfoPresenter implements ItemInfoContract.Presenter {

    public ItemInfoContract.View view;
    public Object lifecycle;

    /**
     * lifecycle is not set here, so a loadItem call before attachView binds its request to null.
     */
    public ItemInfoPresenter(ItemInfoContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void attachView(ItemInfoContract.View view) {
        this.view = view;
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void detachView() {
        // Both fields are cleared together, so isViewAttached reports false afterwards.
        view = null;
        lifecycle = null;
    }

    @Override
    public void loadItem() {
        this.view.showLoading();
        ApiClient.getService()
                .getUserProfile()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        ItemInfoPresenter.this.view.hideLoading();
                        ItemInfoPresenter.this.view.showItem(info);
                    }

                    // A failure hides loading and shows only the message; showItem is not called.
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ItemInfoPresenter.this.view.hideLoading();
                        ItemInfoPresenter.this.view.showMessage(msg);
                    }
                });
    }
}
