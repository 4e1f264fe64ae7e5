package c.e.a.f.e;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 基于Fragment的生命周期封装
 */

public abstract class b_2 extends DialogFragment implements LifecycleProvider<FragmentEvent> {

    /**
     * Every lifecycle callback below pushes its event into this field, and lifecycle(),
     * bindUntilEvent() and bindToLifecycle() all read from it, so each subscriber sees the same
     * event sequence.
     */
    public final BehaviorSubject<FragmentEvent> a = BehaviorSubject.create();

    @Override
    @CheckResult
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        // hide() keeps callers from casting the stream back to the field's type and pushing events
        // into it.
        return a.hide();
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(a, event);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(a);
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Start-side events go out after super and teardown events before super, so streams bound
        // to them end while the fragment's state is still intact.
        a.onNext(FragmentEvent.ATTACH);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a.onNext(FragmentEvent.CREATE);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Emitted before super.onDestroy so bound work stops before the fragment tears down.
        a.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        a.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDetach() {
        a.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @CallSuper
    @Override
    public void onPause() {
        a.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        a.onNext(FragmentEvent.RESUME);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        a.onNext(FragmentEvent.START);
    }

    @CallSuper
    @Override
    public void onStop() {
        a.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a.onNext(FragmentEvent.CREATE_VIEW);
    }
}
