/*
 * Backs the edit screen with three independent requests through ApiClient. load fetches the
 * current UserInfo for showDetail. edit sends name, phone and address and passes the updated
 * UserInfo it gets back to showUpdated. updateAvatar sends a token and an image and passes the
 * returned string to showAvatar. All three share the view and lifecycle fields that attachView
 * sets and detachView clears, and each binds its request with RxSchedulers.bindToLifecycle.
 */
package app.item.edit;

import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.model.UserInfo;

import timber.log.Timber;

public class EditPresenter implements EditContract.Presenter {

    public EditContract.View view;
    public Object lifecycle;

    /**
     * Only the view is set here; lifecycle stays null until attachView.
     */
    public EditPresenter(EditContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void attachView(EditContract.View view) {
        this.view = view;
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void detachView() {
        view = null;
        lifecycle = null;
    }

    @Override
    public void updateAvatar(String token, String image) {

        // Unlike load and edit, updateAvatar never calls hideLoading or showLoading.
        ApiClient.getService()
                .updateAvatar(token, image)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The returned string goes to the view first and is then written to the
                        // debug log with Timber.
                        EditPresenter.this.view.showAvatar(result);
                        Timber.d(result);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        EditPresenter.this.view.showMessage(msg);
                    }
                });
    }

    @Override
    public void load() {
        // load takes no arguments, so the service call alone decides which user comes back.
        this.view.showLoading();
        ApiClient.getService()
                .getUserInfo()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo result) {
                        EditPresenter.this.view.hideLoading();
                        EditPresenter.this.view.showDetail(result);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        EditPresenter.this.view.hideLoading();
                        EditPresenter.this.view.showMessage(msg);
                    }
                });
    }

    @Override
    public void edit(String name, String phone, String address) {
        // Loading is shown here and hidden by either callback.
        this.view.showLoading();

        ApiClient.getService()
                .updateUserInfo(name, phone, address)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo result) {
                        // On success the updated data is shown before loading is hidden, and a
                        // fixed success message follows.
                        EditPresenter.this.view.showUpdated(result);
                        EditPresenter.this.view.hideLoading();
                        EditPresenter.this.view.showMessage("修改成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // A failure leaves the displayed data as it was and only shows
                        // SimpleObserver's message.
                        EditPresenter.this.view.hideLoading();
                        EditPresenter.this.view.showMessage(msg);
                    }
                });
    }
}
