/*
 * Fetches the category list through the API service and delivers it to the attached view. The
 * constructor only sets the view and calls setPresenter, so lifecycle remains null until
 * attachView stores the view's getViewState(). loadCategories shows loading and composes that
 * lifecycle binding. On success it hides loading and shows the categories; on failure it hides
 * loading and shows the error text.
 */
package app.category.presenter;

import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.goods.model.Category;
import app.network.ApiClient;

import java.util.List;

public class CategoryPresenter implements CategoryContract.Presenter {
    public CategoryContract.View view;
    /**
     * Passed to bindToLifecycle on every request; set only by attachView and cleared by
     * detachView.
     */
    public Object lifecycle;

    public CategoryPresenter(CategoryContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }


    /**
     * Clears both references, so isViewAttached becomes false until attachView is called.
     */
    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }



    @Override
    public void loadCategories() {
        view.showLoading();
        ApiClient.getService()
                .getCategories()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<List<Category>>() {
                    @Override
                    public void onSuccess(List<Category> categories) {
                        view.hideLoading();
                        view.showCategories(categories);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Sets the view again (detachView clears it) and refreshes lifecycle.
     */
    @Override
    public void attachView(CategoryContract.View view) {
        this.view = view;
        this.lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
