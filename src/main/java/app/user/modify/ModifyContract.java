/*
 * Pairs a profile-editing screen with a presenter that sends a single key and value change and
 * returns the updated UserInfo to showResult.
 */
package app.user.modify;

import app.base.MvpView;
import app.base.Presenter;
import app.user.model.UserInfo;

/**
 * 修改合约.
 */
public interface ModifyContract {

    interface ModifyView extends MvpView<ModifyPresenter> {

        void showResult(UserInfo user);
    }

    interface ModifyPresenter extends Presenter<ModifyView> {

        void modifyInfo(String key, String value);
    }
}
