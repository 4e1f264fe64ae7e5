package app.network;

import android.content.Context;

import app.lifecycle.fragment.BaseRxFragment;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.RxActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import d.a.b1.b_2;
import d.a.e0;
import d.a.f0;
import d.a.p;
import d.a.q0.c.a_2;
import d.a.z;

public class RxSchedulers {

    /**
     * Accepts any object. Only the three Rx activity types and BaseRxFragment get bound; anything
     * else comes back unbound and is not disposed automatically.
     */
    public static <T> f0<T, T> bindToLifecycle(Object context) {
        return upstream -> bindUntilDestroy(context,
                upstream.subscribeOn(b_2.b())
                        .observeOn(a_2.a()));
    }

    /**
     * A fragment is not a Context, so only the activity types bind here, each until DESTROY.
     */
    public static <T> f0<T, T> bindToLifecycleContext(Context context) {
        return upstream -> bindUntilDestroyContext(context,
                upstream.subscribeOn(b_2.b())
                        .observeOn(a_2.a()));
    }

    /**
     * Uses the fragment's own bindToLifecycle rather than a fixed DESTROY event.
     */
    public static <T> f0<T, T> bindToRxLifecycle(BaseRxFragment context) {
        return upstream -> upstream.subscribeOn(b_2.b())
                .observeOn(a_2.a())
                .compose(context.bindToLifecycle());
    }

    /**
     * No lifecycle binding is applied here, so the caller must dispose.
     */
    public static <T> p<T, T> ioToMain() {
        return upstream -> upstream.c(b_2.b())
                .a(a_2.a());
    }


    public static <T> e0<T> bindUntilDestroyContext(Context context, z<T> source) {
        if (context instanceof RxActivity) {
            return source.compose(((RxActivity) context).a(ActivityEvent.DESTROY));
        }
        if (context instanceof RxFragmentActivity) {
            return source.compose(((RxFragmentActivity) context).a(ActivityEvent.DESTROY));
        }
        if (context instanceof RxAppCompatActivity) {
            return source.compose(((RxAppCompatActivity) context).a(ActivityEvent.DESTROY));
        }
        return source;
    }

    public static <T> e0<T> bindUntilDestroy(final Object context,
                                             final z<T> source) {
        if (context instanceof RxActivity) {
            return source.compose(((RxActivity) context).a(ActivityEvent.DESTROY));
        }
        if (context instanceof RxFragmentActivity) {
            return source.compose(((RxFragmentActivity) context).a(ActivityEvent.DESTROY));
        }
        if (context instanceof RxAppCompatActivity) {
            return source.compose(((RxAppCompatActivity) context).a(ActivityEvent.DESTROY));
        }
        if (context instanceof BaseRxFragment) {
            return source.compose(((BaseRxFragment) context).bindToLifecycle());
        }
        return source;
    }

}
