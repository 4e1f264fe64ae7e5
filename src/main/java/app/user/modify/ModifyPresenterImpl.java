/*
 * Sends a single key and value change to ApiClient's service, bound to the view's lifecycle state,
 * then shows the returned UserInfo followed by a fixed success message. Loading is shown before
 * the request and hidden in both outcomes. The lifecycle state is picked up only in attachView.
 */
package app.user.modify;

import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.model.UserInfo;
import app.user.modify.ModifyContract.ModifyPresenter;
import app.user.modify.ModifyContract.ModifyView;

/**
 * {@link ModifyPresenter} 接口的实现类.
 */
public class ModifyPresenterImpl implements ModifyPresenter {

    public Object lifecycle;

    public ModifyView view;

    public ModifyPresenterImpl(ModifyView view) {
        this.view = view;
        view.setPresenter(this);
    }
    /**
     * Keeps the view and its state; after detachView this attaches the view again.
     */
    @Override
    public void attachView(ModifyView view) {
        this.view = view;
        lifecycle = view.getViewState();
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

    @Override
    public void modifyInfo(String key, String value) {
        view.showLoading();
        // This presenter always passes null as the third argument.
        ApiClient.getService().modifyInfo(key, value,null)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo value) {
                        // Here the result is shown before hideLoading, the reverse of the success
                        // paths in the other presenters.
                        view.showResult(value);
                        view.hideLoading();
                        view.showMessage("修改成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
