/*
 * Pairs a view that shows a list of categories with a presenter that loads them; each refers to
 * the other.
 */
package app.category.presenter;

import app.base.MvpView;
import app.goods.model.Category;

import java.util.List;

public interface CategoryContract {
    interface View extends MvpView<Presenter> {
        void showCategories(List<Category> list);
    }

    interface Presenter extends app.base.Presenter<View> {
        void loadCategories();

    }
}
