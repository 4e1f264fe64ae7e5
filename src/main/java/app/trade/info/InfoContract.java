/*
 * In InfoPresenterImpl, loadUserInfo feeds showInfo with a UserInfo and loadAccountInfo feeds
 * showAccount with a QrUserInfo.
 */
package app.trade.info;

import app.account.model.QrUserInfo;
import app.base.MvpView;
import app.base.Presenter;
import app.user.model.UserInfo;

public interface InfoContract {
    interface InfoView extends MvpView<InfoPresenter> {
         void showInfo(UserInfo info);

         void showAccount(QrUserInfo info);
    }
    interface InfoPresenter extends Presenter<InfoView> {
         void loadUserInfo();

         void loadAccountInfo();
    }
}
