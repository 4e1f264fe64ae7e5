/*
 * Base activity that hands the Fragmentation ISupportActivity contract to one
 * SupportActivityDelegate and wraps each screen's lifecycle. onCreate sets the entrance animation,
 * calls super, inflates the subclass layout from getLayoutId, starts the delegate, binds
 * ButterKnife views and injects ARouter parameters, in that order. The instance is pushed onto
 * ActivityStack in attachBaseContext and popped in onDestroy, where the delegate and the view
 * bindings are released first. It also gives right-slide animations to activities and fragments,
 * and keeps text size independent of the system font scale.
 */
package com.galtavia.base_module.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.galtavia.base_module.R;

import app.base.ActivityStack;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseActivity extends RxAppCompatActivity implements ISupportActivity {

    public Unbinder unbinder;
    /**
     * Created once with this activity. Every navigation method below forwards to it, and its
     * onCreate, onPostCreate and onDestroy must be called from the matching activity callbacks.
     */
    public final SupportActivityDelegate delegate = new SupportActivityDelegate(this);

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        delegate.setFragmentAnimator(fragmentAnimator);
    }

    /**
     * The layout resource that onCreate inflates before ButterKnife.bind, so every bound view must
     * exist in this layout.
     */
    abstract public int getLayoutId();


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // The push happens here, before onCreate runs, and is paired with the pop in onDestroy.
        ActivityStack.getInstance().push(this);
    }

    public void start(ISupportFragment toFragment) {
        delegate.start(toFragment);
    }

    public void startWithPop(ISupportFragment toFragment) {
        delegate.startWithPop(toFragment);
    }

    /**
     * 在Activity中处理事件传递
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // If the delegate consumes the event, normal view dispatch is skipped; otherwise super
        // dispatches it as usual.
        return delegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        /******
         *1.打开activity 右侧划入 anim_no_move（不做处理）
         * anim_slide_right_in  anim_no_move
         *2. 结束activity  右侧划出     动画执行顺序 anim_no_move（不做处理） anim_slide_right_out
         * anim_no_move anim_slide_right_out
         */
        if (!TextUtils.equals(this.getClass().getSimpleName(), "SplashActivity")) {//排除启动页与app实例的衔接的动画
            // Runs after super.finish. The closing screen slides out to the right while the screen
            // below stays still. The match is on the simple class name only, so a class named
            // SplashActivity in any package is excluded.
            overridePendingTransition(R.anim.anim_no_move, R.anim.anim_slide_right_out);
        }

    }

    /**
     * 设置app字体（系统字体）不随系统设置而变化.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            // Runs on every getResources call. For example, a system font scale of 1.3 is reset to
            // 1 and pushed back with updateConfiguration, so sp text renders at its base size.
            // Once the scale is 1, later calls skip the update.
            if (configuration != null && 1 != configuration.fontScale) {
                //还原字体大小(其实也就是不随系统设置变化)
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    @Override
    public void onBackPressedSupport() {
        delegate.onBackPressedSupport();
    }


    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragment transitions mirror the activity ones: the moving fragment slides in from or out
        // to the right, and the other side uses anim_no_move.
        FragmentAnimator fragmentAnimator = new FragmentAnimator();
        fragmentAnimator.setEnter(R.anim.anim_slide_right_in);
        fragmentAnimator.setExit(R.anim.anim_slide_right_out);
        fragmentAnimator.setPopEnter(R.anim.anim_no_move);
        fragmentAnimator.setPopExit(R.anim.anim_no_move);
        return fragmentAnimator;
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return delegate.extraTransaction();
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return delegate;
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return delegate.getFragmentAnimator();
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the delegate first, so fragments in the stack get a chance to handle
        // them before the activity's own onBackPressedSupport path.
        delegate.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The entrance animation is set before super.onCreate. Only a class whose simple name is
        // MainActivity skips the slide-in.
        if (!TextUtils.equals(this.getClass().getSimpleName(), "MainActivity")) {//排除启动页与app实例的衔接的动画
            overridePendingTransition(R.anim.anim_slide_right_in, R.anim.anim_no_move);
        }

        super.onCreate(savedInstanceState);
        // The content view must be set before delegate.onCreate and ButterKnife.bind, which both
        // need the views to exist.
        setContentView(getLayoutId());
        delegate.onCreate(savedInstanceState);
        // Kept so that onDestroy can unbind. It stays null if onCreate did not get this far, which
        // is why onDestroy checks it.
        unbinder = ButterKnife.bind(this);
        //注入页面间跳转参数
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        /* Fragmantation*/
        delegate.onDestroy();
        //ButterKnife unbind
        if (unbinder != null)
            unbinder.unbind();

        // Removed from ActivityStack before super.onDestroy, pairing the push in
        // attachBaseContext.
        ActivityStack.getInstance().pop(BaseActivity.this);
        super.onDestroy();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);
        // The delegate's post-create step runs only after the framework's own onPostCreate.
        delegate.onPostCreate(savedInstanceState);
    }

    @Override
    public void post(Runnable runnable) {
        delegate.post(runnable);
    }

    /**
     * 启动 Fragment，并获得 onFragmentResult() 回调
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        delegate.startForResult(toFragment, requestCode);
    }

    public void popFragment() {
        delegate.pop();
    }

    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        delegate.loadRootFragment(containerId, toFragment);
    }

    /**
     * 得到位于栈顶Fragment
     */
    public ISupportFragment getTopFragment() {
        // Searches only the activity's own fragment manager, not child fragment managers.
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    public void loadFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowingStateLoss) {
        // A null fragment is ignored without error. The two flags are passed through unchanged.
        if (toFragment != null)
            delegate.loadRootFragment(containerId, toFragment, addToBackStack, allowingStateLoss);
    }

    /**
     * showPosition is the index into toFragments of the one fragment left visible; the others are
     * added but hidden.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        delegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        delegate.showHideFragment(showFragment);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        // Shows showFragment and hides hideFragment; no new fragment is pushed.
        delegate.showHideFragment(showFragment, hideFragment);
    }


    /**
     * launchMode takes the ISupportFragment launch-mode constants (STANDARD, SINGLETOP,
     * SINGLETASK).
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        delegate.start(toFragment, launchMode);
    }

    /**
     * includeTargetFragment decides whether the targetFragmentClass instance is popped too, or is
     * kept just below toFragment.
     */
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        delegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment);
    }


    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        this.delegate.replaceFragment(toFragment, addToBackStack);
    }


    public void popToFragment(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        this.delegate.popTo(targetFragmentClass, includeTargetFragment);
    }


    public void popToFragmentThen(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        this.delegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popToFragmentDelayed(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int delay) {
        // The pop is scheduled after delay (ms), then afterPopTransactionRunnable runs; a screen
        // destroyed before then is not popped.
        getWindow().getDecorView().postDelayed(() -> {
            if (!isDestroyed()) {
                this.delegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
            }
        }, delay);
    }

    public void setDefaultFragmentBackground(@DrawableRes int resId) {
        this.delegate.setDefaultFragmentBackground(resId);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        // Looks only in the activity's fragment manager and returns the instance typed as the
        // requested class.
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }
}
