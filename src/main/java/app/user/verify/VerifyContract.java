/*
 * Pairs a verification screen with a presenter that takes a phone number and delivers the matching
 * ApplyDetail to showStatus.
 */
package app.user.verify;

import app.address.bean.ApplyDetail;
import app.base.MvpView;
import app.base.Presenter;

/**
 * 验证合约.
 */
public interface VerifyContract {

    interface VerifyView extends MvpView<VerifyPresenter> {

        void showStatus(ApplyDetail detail);
    }

    interface VerifyPresenter extends Presenter<VerifyView> {

        void requestCode(String phone);
    }
}
