/*
 * Compose helpers that run upstream work on the io scheduler and deliver results on the Android
 * main thread. For RxLifecycle components they also end the stream with the screen. Lifecycle
 * binding is applied after observeOn, so disposal cuts off delivery on the main thread. The bind
 * methods check the object's type at runtime. An object that matches none of the cases comes back
 * unchanged, and its subscription lives until the stream ends by itself.
 */
package app.network;

import android.content.Context;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.RxActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Accepts any object. Only the three Rx activity types and RxFragment get bound; anything
     * else comes back unbound and is not disposed automatically.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(Object context) {
        return upstream -> bindUntilDestroy(context,
                upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Takes a Context, so only the three activity types can bind. Any other Context, such as an
     * application context, stays unbound.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycleContext(Context context) {
        return upstream -> bindUntilDestroyContext(context,
                upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * For a fragment known at compile time. bindToLifecycle disposes on the event that mirrors the
     * one current at subscription, so subscribing in onStart ends in onStop.
     */
    public static <T> ObservableTransformer<T, T> bindToRxLifecycle(RxFragment context) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindToLifecycle());
    }

    /**
     * Flowable counterpart with thread switching only. Nothing binds it to a lifecycle, so the
     * caller has to dispose it.
     */
    public static <T> FlowableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static <T> ObservableSource<T> bindUntilDestroyContext(Context context, Observable<T> source) {
        if (context instanceof RxActivity) {
            // Activities end the stream at DESTROY, whenever it was subscribed.
            return source.compose(((RxActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        if (context instanceof RxFragmentActivity) {
            return source.compose(((RxFragmentActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        if (context instanceof RxAppCompatActivity) {
            return source.compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        return source;
    }

    public static <T> ObservableSource<T> bindUntilDestroy(final Object context,
                                             final Observable<T> source) {
        if (context instanceof RxActivity) {
            return source.compose(((RxActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        if (context instanceof RxFragmentActivity) {
            return source.compose(((RxFragmentActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        if (context instanceof RxAppCompatActivity) {
            return source.compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        if (context instanceof RxFragment) {
            // Fragments use the mirrored-event rule rather than DESTROY, so the stream can end
            // earlier, for example at onStop.
            return source.compose(((RxFragment) context).bindToLifecycle());
        }
        return source;
    }

}
