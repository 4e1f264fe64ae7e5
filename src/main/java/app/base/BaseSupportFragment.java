/*
 * Base fragment that hands its lifecycle, visibility, animation, result and navigation calls to a
 * Fragmentation SupportFragmentDelegate. It also inflates the layout from getLayoutId and binds
 * views with ButterKnife. Subclasses may override initData, onViewReady and onVisible, which run
 * from the lazy-init and visible callbacks after the delegate has had its turn. The soft keyboard
 * is hidden when the root view is touched and whenever the fragment becomes invisible.
 */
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

import com.trello.rxlifecycle3.components.support.RxFragment;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.jetbrains.annotations.NotNull;

public abstract class BaseSupportFragment extends RxFragment implements ISupportFragment, View.OnTouchListener {
    public Unbinder unbinder;
    public FragmentActivity hostActivity;
    /**
     * Created along with the field, so it exists before the first lifecycle callback forwards to
     * it.
     */
    public final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate(this);

    @Override
    public boolean onBackPressedSupport() {
        return supportDelegate.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return supportDelegate.onCreateFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return supportDelegate;
    }
    @Override
    public FragmentAnimator getFragmentAnimator() {
        return supportDelegate.getFragmentAnimator();
    }
    @Override
    public void onLazyInitView(@Nullable Bundle args) {
        supportDelegate.onLazyInitView(args);
        initData(args);
        onViewReady(args);
    }

    /**
     * First-visible load: initData, then onViewReady, run once per view from onLazyInitView.
     */
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void onViewReady(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle data) {
        supportDelegate.setFragmentResult(resultCode,data);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        supportDelegate.onFragmentResult(requestCode, resultCode,data);
    }

    @Override
    @Deprecated
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super runs first, so the platform's visibility hint is already stored when the delegate
        // reacts to it.
        supportDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        supportDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        supportDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        supportDelegate.onPause();
    }


    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        supportDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        supportDelegate.onAttach(activity);
        // Read from the delegate after its onAttach, so it stays null until the fragment is
        // attached.
        hostActivity = supportDelegate.getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        supportDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportDelegate.onCreate(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return supportDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; here the container only supplies layout params.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can drop the bound view references.
        unbinder= ButterKnife.bind(this,rootView);
        // Routes touches on empty areas of the fragment to onTouch, which hides the keyboard.
        rootView.setOnTouchListener( this);
        return rootView;
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroy() {
        // The delegate is torn down before super.onDestroy runs.
        supportDelegate.onDestroy();
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        supportDelegate.onDestroyView();
        // unbinder is still null if onCreateView never finished.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }
    @Override
    public final boolean isSupportVisible() {
        return supportDelegate.isSupportVisible();
    }

    @Override
    public void onSupportVisible() {
        supportDelegate.onSupportVisible();
        // The subclass hook runs only after the delegate has handled the change, and
        // isSupportVisible reads its state from that same delegate.
        onVisible();
    }

    /**
     * Runs each time the fragment becomes visible (onSupportVisible).
     */
    public void onVisible() {
    }

    @Override
    public void onSupportInvisible() {
        // The keyboard is hidden before the delegate handles invisibility, so it doesn't stay open
        // over the next screen.
        hideSoftInput();
        supportDelegate.onSupportInvisible();
    }

    public void showSoftInput(View view) {
        supportDelegate.showSoftInput(view);
    }

    public void startForResult(ISupportFragment to, int requestCode) {
        supportDelegate.startForResult(to, requestCode);
    }

    public void startFragment(ISupportFragment to, int launchMode) {
        // launchMode is passed through unchanged to Fragmentation's start modes, such as
        // ISupportFragment.SINGLETOP.
        supportDelegate.start(to, launchMode);
    }

    public void startFragment(ISupportFragment to) {
        supportDelegate.start(to);
    }

    public void startWithPop(ISupportFragment to) {
        supportDelegate.startWithPop(to);
    }
    @Override
    public ExtraTransaction extraTransaction() {
        return supportDelegate.extraTransaction();
    }
    public void replaceFragment(ISupportFragment to, boolean addToBackStack) {
        supportDelegate.replaceFragment(to, addToBackStack);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        supportDelegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    public void startWithPopTo(ISupportFragment to, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        supportDelegate.startWithPopTo(to, targetFragmentClass, includeTargetFragment);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        // Searches only this fragment's child fragment manager, so it finds nested fragments and
        // not the activity's.
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    public void pop() {
        supportDelegate.pop();
    }

    @Override
    public void post(Runnable runnable) {
        supportDelegate.post(runnable);
    }

    @Override
    @Deprecated
    public void enqueueAction(Runnable runnable) {
    }

    public void hideSoftInput() {
        supportDelegate.hideSoftInput();
    }

    @Override
    public void onNewBundle(Bundle newBundle) {
        supportDelegate.onNewBundle(newBundle);
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        supportDelegate.putNewBundle(newBundle);
    }

    @Override
    public void onEnterAnimationEnd(Bundle bundle) {
        supportDelegate.onEnterAnimationEnd(bundle);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideSoftInput();
        if (v != null) {
            v.clearFocus();
        }
        return false;
    }
}
