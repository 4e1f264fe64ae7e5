package app.review.presenter;

import app.account.AccountContract;
import app.account.model.InvestmentInfo;
import app.address.bean.UploadedImage;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;

/**
 * Presenter for the profile screen. Every request is composed with the view state captured in
 * attachView, and every callback reports back through the view set in the constructor or
 * attachView.
 */
public class ReviewPresenter implements AccountContract.ProfilePresenter {
    private AccountContract.ProfileView view;
    private Object lifecycle;

    /**
     * The view is stored before view.setPresenter(this) is called, so the presenter is complete when
     * the view receives it.
     */
    public ReviewPresenter(AccountContract.ProfileView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        // After this, isViewAttached returns false.
        view = null;
        lifecycle = null;
    }

    @Override
    public void bind(String token,String codes) {
        view.showLoading();
        // The String result of bind is not used. Success only switches the view to its empty
        // state.
        ApiClient.getService().bind(token, codes).compose(RxSchedulers.bindToLifecycle(lifecycle)).subscribe(new SimpleObserver<String>() {
            @Override
            public void onSuccess(String avatar) {
                view.hideLoading();
                view.showEmpty();
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                view.hideLoading();
                view.showMessage(msg);
            }
        });
    }


    @Override
    public void update(String token,String image) {
        view.showLoading();
        // update() calls the service's upload endpoint. The returned UploadedImage is shown before
        // the fixed success text.
        ApiClient.getService().upload(token,image).compose(RxSchedulers.bindToLifecycle(lifecycle)).subscribe(new SimpleObserver<UploadedImage>() {
            @Override
            public void onSuccess(UploadedImage uploadedImage) {
                view.hideLoading();
                view.showInfo(uploadedImage);
                view.showMessage("上传成功");
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                view.hideLoading();
                view.showMessage(msg);
            }
        });
    }

    @Override
    public void loadProfile() {
        view.showLoading();
        ApiClient.getService().getProfile()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<InvestmentInfo>() {
                    @Override
                    public void onSuccess(InvestmentInfo profile) {
                        view.hideLoading();
                        view.showProfile(profile);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void attachView(AccountContract.ProfileView view) {
        this.view = view;
        lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
