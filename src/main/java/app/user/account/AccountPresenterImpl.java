/*
 * Drives the account screen by sending each request through ApiClient's service, binding it to the
 * view's lifecycle state and reporting back through the view. Every request shows loading first
 * and hides it in both callbacks, and failures pass the observer's message to showMessage. The
 * presenter registers itself with the view when constructed, but it picks up the lifecycle state
 * only in attachView, so attachView is expected before any request is made. Each callback reads
 * the view field when it fires.
 */
package app.user.account;

import app.address.bean.UploadedImage;
import app.address.bean.IdentityInfo;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.account.AccountContract.AccountPresenter;
import app.user.account.AccountContract.AccountView;

/**
 * {@link AccountPresenter} 接口的实现类.
 */
public class AccountPresenterImpl implements AccountPresenter {

    /**
     * Holds whatever getViewState returned; each request passes it to
     * RxSchedulers.bindToLifecycle, and detachView clears it.
     */
    public Object lifecycle;

    public AccountView view;

    /**
     * Stores the view and calls setPresenter so the view can reach this presenter; lifecycle stays
     * null until attachView runs.
     */
    public AccountPresenterImpl(AccountView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Keeps the view and its state; after detachView this attaches the view again.
     */
    @Override
    public void attachView(AccountView view) {
        this.view = view;
        this.lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        // Attachment is judged by the view reference alone; the lifecycle state is not checked.
        return view != null;
    }

    @Override
    public void detachView() {
        lifecycle = null;
        view = null;
    }

    /**
     * token, front and back image go to the service in this order. The view is used without a check,
     * so call this only while attached.
     */
    @Override
    public void bindAccount(String token, String frontImage, String backImage) {
        view.showLoading();
        ApiClient.getService().bindAccount(token, frontImage, backImage)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String value) {
                        // hideLoading runs before showBindResult and the fixed success message, so
                        // the loading indicator is gone before the result appears.
                        view.hideLoading();
                        view.showBindResult();
                        view.showMessage("绑定成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * Passes token and image through unchanged. On success the view gets the returned UploadedImage,
     * then a confirmation message.
     */
    @Override
    public void uploadFile(String token, String image) {
        view.showLoading();
        ApiClient.getService().uploadFile(token, image)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<UploadedImage>() {
                    @Override
                    public void onSuccess(UploadedImage value) {
                        view.hideLoading();
                        // The returned UploadedImage goes straight to the view; the presenter
                        // stores nothing from it.
                        view.showUploadResult(value);
                        view.showMessage("上传成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }

                });
    }

    @Override
    public void loadAccount() {
        view.showLoading();
        ApiClient.getService().getIdentityInfo()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<IdentityInfo>() {
                    @Override
                    public void onSuccess(IdentityInfo value) {
                        view.hideLoading();
                        // Unlike bind and upload, a successful load shows no message, only the
                        // account info.
                        view.showAccount(value);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
