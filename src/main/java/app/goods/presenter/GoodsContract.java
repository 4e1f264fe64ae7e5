/*
 * Contract for a goods screen: the presenter loads goods by a code and exchanges them, while the
 * view shows the goods and exchange success.
 */
package app.goods.presenter;

import app.base.MvpView;
import app.goods.model.Goods;

public interface GoodsContract {
    interface View extends MvpView<Presenter> {
        void showGoods(Goods goods);

        void showExchangeSuccess();
    }

    interface Presenter extends app.base.Presenter<View>{
        void loadGoods(String code);

        void exchange(String id, String code, String address);

    }
}
