/*
 * Pairs an account screen with its presenter: the presenter loads identity info, uploads single
 * images and binds an account from two images, then reports each result through the matching view
 * callback.
 */
package app.user.account;

import app.address.bean.UploadedImage;
import app.address.bean.IdentityInfo;
import app.base.MvpView;
import app.base.Presenter;

/**
 * 账号合约.
 */
public interface AccountContract {

    interface AccountView extends MvpView<AccountPresenter> {

        void showAccount(IdentityInfo info);
        void showUploadResult(UploadedImage info);
        void showBindResult();
    }

    interface AccountPresenter extends Presenter<AccountView> {

        void bindAccount(String token, String frontImage, String backImage);
        void uploadFile(String token, String image);
        void loadAccount();
    }
}
