/*
 * Backs the home screen with two independent requests to ApiClient's service, one for the relation
 * feed and one for a QrUserInfo count, each bound to the view's lifecycle state. Both show loading
 * before sending, hide it in either outcome and report failures through showMessage. The feed
 * request differs in using BaseObserver and in also passing failures to ErrorHandler. The
 * lifecycle state is picked up only in attachView.
 */
package app.user.home;

import app.account.model.QrUserInfo;
import app.address.bean.RelationInfo;
import app.log.ErrorHandler;
import app.network.BaseObserver;
import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.network.ApiClient;
import app.user.home.HomeContract.HomePresenter;
import app.user.home.HomeContract.HomeView;

/**
 * {@link HomePresenter} 接口的实现类.
 */
public class HomePresenterImpl implements HomePresenter {

    public Object lifecycle;

    public HomeView view;

    public HomePresenterImpl(HomeView view) {
        this.view = view;
        view.setPresenter(this);
    }
    @Override
    public void attachView(HomeView view) {
        this.view = view;
        this.lifecycle = view.getViewState();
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
    public void loadFeed() {
        view.showLoading();
        ApiClient.getService().getRelationInfo()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new BaseObserver<RelationInfo>() {
                    @Override
                    public void onSuccess(RelationInfo value) {
                        view.hideLoading();
                        view.showFeed(value);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                        // After the user sees the message, the Throwable itself goes to
                        // ErrorHandler; loadStats does not do this.
                        ErrorHandler.handle(e);
                    }

                });
    }

    @Override
    public void loadStats() {
        view.showLoading();
        // The fixed first argument and the null second argument are passed unchanged; the list
        // screen calls the same method with a different first argument and a user id.
        ApiClient.getService().getQrUserInfo("3", null)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<QrUserInfo>() {
                    @Override
                    public void onSuccess(QrUserInfo value) {
                        view.hideLoading();
                        view.showCount(value);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
