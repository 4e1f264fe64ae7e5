/*
 * Runs three API requests for the home-recycling screen and routes each result to the view. Every
 * request shows loading first, hides it on both success and failure, and shows errors as message
 * text. loadRecycleForm chains a local step: after showing the form it hands the form's time list
 * to buildItems. buildItems fills each group's items on the same objects and only then calls
 * showTimeGroups. All requests compose the lifecycle value that attachView took from the view.
 */
package app.mine.presenter;

import androidx.collection.ArrayMap;

import app.network.RxSchedulers;
import app.network.SimpleObserver;
import app.address.bean.UploadedImage;
import app.classification.model.knowledge.RecycleForm;
import app.classification.model.knowledge.TimeGroup;
import app.network.ApiClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * Home-recycling presenter: the appointment, the picture upload and the form with its time groups.
 */
public class MinePresenter implements MineContract.Presenter {
    public MineContract.View view;
    /**
     * Null until attachView runs and again after detachView; both the network calls and buildItems
     * pass it to bindToLifecycle.
     */
    public Object lifecycle;

    public MinePresenter(MineContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }


    @Override
    public void detachView() {
        this.lifecycle = null;
        this.view = null;
    }





    @Override
    public void submitAppointment(ArrayMap<String, String> fields) {
        view.showLoading();
        // fields goes to the request as the same ArrayMap instance, so the caller should not
        // change it while the request is running.
        ApiClient.getService()
                .submitAppointment(fields)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        // onSubmitSuccess fires before the fixed success message is shown.
                        view.onSubmitSuccess();
                        view.showMessage("提交成功");
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                        // Besides the user-facing text, the full throwable is logged through
                        // Timber for debugging.
                        Timber.e(throwable);
                    }
                });
    }


    /**
     * token and image are passed to the upload endpoint unchanged.
     */
    @Override
    public void uploadImage(String token, String image) {
        view.showLoading();
        ApiClient.getService()
                .uploadImage(token, image)
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<UploadedImage>() {
                    @Override
                    public void onSuccess(UploadedImage uploadedImage) {
                        view.hideLoading();
                        view.showUploadedImage(uploadedImage);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }
                });
    }

    @Override
    public void loadRecycleForm() {
        view.showLoading();
        ApiClient.getService()
                .getRecycleForm()
                .compose(RxSchedulers.bindToLifecycle(lifecycle))
                .subscribe(new SimpleObserver<RecycleForm>() {
                    @Override
                    public void onSuccess(RecycleForm form) {
                        view.hideLoading();
                        view.showRecycleForm(form);
                        // This runs after showRecycleForm, so time groups reach the view second.
                        // getTimeList must not be null, because fromIterable rejects a null
                        // source.
                        buildItems(form.getTimeList());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }
                });
    }


    /**
     * Fills each group's items from its hours, then shows the groups.
     */
    private void buildItems(final List<TimeGroup> timeGroups) {
        // fromIterable emits the groups in list order and onNext changes those same objects, so
        // the list later given to showTimeGroups carries the filled items.
        Observable.fromIterable(timeGroups)
                .compose(RxSchedulers.<TimeGroup>bindToLifecycle(lifecycle))
                .subscribe(new Observer<TimeGroup>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TimeGroup timeGroup) {
                        // A fresh list per group replaces any earlier items, so loading the form
                        // twice does not double them. A group with two hour strings gets two
                        // items, one per string, in the same order.
                        List<TimeGroup.TimeGroupItem> items = new ArrayList<>();
                        // getHours() must not be null, since the for-each loop dereferences it.
                        for (String hour : timeGroup.getHours()) {
                            items.add(new TimeGroup.TimeGroupItem(hour));
                        }
                        timeGroup.setItems(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows only the message; under the RxJava contract onComplete
                        // then does not run, so showTimeGroups is skipped.
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Runs once after every group has been processed, passing the same list
                        // that buildItems received.
                        view.showTimeGroups(timeGroups);
                    }
                });

    }


    @Override
    public void attachView(MineContract.View view) {
        this.view = view;
        this.lifecycle = view.getViewState();
    }

    @Override
    public boolean isViewAttached() {
        return this.view != null;
    }

}
