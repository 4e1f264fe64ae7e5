/*
 * Separates paged results into showFirstPage, which replaces the list, and appendPage, which adds
 * to it; refresh and loadMore decide which one is used.
 */
package app.list.paged;

import app.address.bean.GoodsInfo;
import app.base.MvpView;

import java.util.List;

public interface PagedListContract {
    interface View extends MvpView<Presenter> {
        void showFirstPage(List<GoodsInfo> infos);

        void appendPage(List<GoodsInfo> infos);
    }

    interface Presenter extends app.base.Presenter<View> {
        void refresh(String token);

        void loadMore(String token);
    }
}
