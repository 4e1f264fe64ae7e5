/*
 * Pairs a contribution-detail screen with a presenter whose single load call delivers a
 * ContributionInfo to showDetail.
 */
package app.user.detail;

import app.address.bean.ContributionInfo;
import app.base.MvpView;
import app.base.Presenter;

/**
 * 贡献值详情.
 */
public interface DetailContract {

    interface DetailView extends MvpView<DetailPresenter> {

        void showDetail(ContributionInfo info);
    }

    interface DetailPresenter extends Presenter<DetailView> {

        void loadDetail();
    }
}
