package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.lifecycle.fragment.c_2;

import f.a.a.b_2;
import f.a.a.f_2;
import f.a.a.g_2;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards the ISupportFragment callbacks and lifecycle steps to supportDelegate; subclasses
 * overriding these must call super or the delegate loses state.
 */
public abstract class BaseSupportFragment extends c_2 implements ISupportFragment, View.OnTouchListener {
    public Unbinder unbinder;
    public FragmentActivity hostActivity;
    /**
     * Created at field initialisation so it exists before any lifecycle callback forwards to it.
     */
    public final f_2 supportDelegate = new f_2(this);

    @Override
    public boolean k() {
        return supportDelegate.i();
    }

    @Override
    public FragmentAnimator l() {
        return supportDelegate.j();
    }

    @Override
    public void a(FragmentAnimator fragmentAnimator) {
        supportDelegate.a(fragmentAnimator);
    }

    @Override
    public f_2 n() {
        return supportDelegate;
    }
    @Override
    public FragmentAnimator o() {
        return supportDelegate.e();
    }
    @Override
    public void a(@Nullable Bundle args) {
        supportDelegate.d(args);
    }

    @Override
    public void a(int requestCode, Bundle data) {
        supportDelegate.a(requestCode,data);
    }

    @Override
    public void a(int requestCode, int resultCode, Bundle data) {
        supportDelegate.a(requestCode, resultCode,data);
    }

    @Override
    @Deprecated
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super runs first, then the delegate learns the new visibility.
        supportDelegate.b(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The delegate is told after super so it sees the updated hidden state.
        supportDelegate.a(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The delegate runs after super.onResume, and onPause below mirrors that order.
        supportDelegate.n();
    }

    @Override
    public void onPause() {
        super.onPause();
        supportDelegate.m();
    }


    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        supportDelegate.f(outState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        supportDelegate.a(activity);
        // Read only after the delegate has received the activity in the line above; swapping them
        // reads the value before it is set.
        hostActivity = supportDelegate.b();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        supportDelegate.a(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportDelegate.b(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The enter and exit animation is decided entirely by the delegate.
        return supportDelegate.a(transit, enter, nextAnim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the view itself; true would return
        // the container instead.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // The binding is kept so onDestroyView can release the views.
        unbinder= ButterKnife.bind(this,rootView);
        // A touch on the root's empty area hides the keyboard and clears focus through onTouch.
        rootView.setOnTouchListener( this);
        return rootView;
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroy() {
        // The delegate is torn down before super.onDestroy.
        supportDelegate.k();
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        supportDelegate.l();
        // unbinder stays null when this class's onCreateView did not run.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }
    @Override
    public final boolean A() {
        return supportDelegate.h();
    }

    @Override
    public void B() {
        supportDelegate.p();
    }

    @Override
    public void E() {
        // The keyboard is hidden before the delegate handles this step.
        hideSoftInput();
        supportDelegate.o();
    }

    public void bindSwipeView(View swipeView) {
        supportDelegate.b(swipeView);
    }

    public void replaceFragment(ISupportFragment to,  int containerId) {
        supportDelegate.d(to, containerId);
    }

    public void startForResult(ISupportFragment to, int requestCode) {
        supportDelegate.a(to, requestCode);
    }

    public void start2(ISupportFragment to) {
        supportDelegate.b(to);
    }

    public void startWithPop(ISupportFragment to) {
        supportDelegate.e(to);
    }
    @Override
    public b_2 m() {
        return supportDelegate.a();
    }
    public void replaceWith(ISupportFragment to, boolean withPop) {
        supportDelegate.b(to, withPop);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        supportDelegate.a(targetFragmentClass, includeTargetFragment);
    }

    public void startWithPopTo(ISupportFragment to, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        supportDelegate.a(to, targetFragmentClass, includeTargetFragment);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        // Searches the child fragment manager, not the host activity's.
        return g_2.a(getChildFragmentManager(), fragmentClass);
    }

    public void initLazyView() {
        supportDelegate.q();
    }

    @Override
    public void a(Runnable runnable) {
        supportDelegate.b(runnable);
    }

    @Override
    @Deprecated
    public void b(Runnable runnable) {
    }

    public void hideSoftInput() {
        supportDelegate.g();
    }

    @Override
    public void b(Bundle newBundle) {
        supportDelegate.e(newBundle);
    }

    @Override
    public void c(Bundle newBundle) {
        supportDelegate.g(newBundle);
    }

    @Override
    public void d(Bundle bundle) {
        supportDelegate.c(bundle);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideSoftInput();
        if (v != null) {
            v.clearFocus();
        }
        // Returning false leaves the event unconsumed, so normal touch handling continues.
        return false;
    }
}
