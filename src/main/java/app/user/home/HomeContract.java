/*
 * Pairs the home screen with a presenter that loads a RelationInfo feed for showFeed and a
 * QrUserInfo count for showCount, each through its own call.
 */
package app.user.home;

import app.account.model.QrUserInfo;
import app.address.bean.RelationInfo;
import app.base.MvpView;
import app.base.Presenter;

/**
 * 主页合约.
 */
public interface HomeContract {

    interface HomeView extends MvpView<HomePresenter> {

        void showFeed(RelationInfo info);

        void showCount(QrUserInfo info);
    }

    interface HomePresenter extends Presenter<HomeView> {
        void loadFeed();

        void loadStats();
    }
}
