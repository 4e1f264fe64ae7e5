/*
 * Pairs a list screen with a presenter that pages through ApplyRecord lists by status and also
 * loads a QrUserInfo summary for a user id. A refresh replaces the shown items, and loading the
 * next page appends to them.
 */
package app.user.list;

import app.account.model.QrUserInfo;
import app.address.bean.ApplyRecord;
import app.base.MvpView;
import app.base.Presenter;

import java.util.List;

/**
 * 列表合约.
 */
public interface ListContract {

    interface ListView extends MvpView<ListPresenter> {

        void showDetail(QrUserInfo info);
        void appendItems(List<ApplyRecord> list);
        void showItems(List<ApplyRecord> list);
    }

    interface ListPresenter extends Presenter<ListView> {

        void loadNextPage(String status);

        void refresh(String status);

        void loadSummary(String userId);
    }
}
