// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served by Maven Central): SupportActivityDelegate.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Does the work of an ISupportActivity: loads root fragments, hands starts to the top fragment's
 * delegate and handles the back press (the top fragment first, then a pop, then finish).
 */
public class SupportActivityDelegate {
    private final ISupportActivity supportActivity;
    private final FragmentActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;
    private int defaultFragmentBackground;
    /** Back stack entries that hold a root fragment: a back press never pops those. */
    private int rootEntries;

    public SupportActivityDelegate(ISupportActivity supportActivity) {
        this.supportActivity = supportActivity;
        this.activity = (FragmentActivity) supportActivity;
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = supportActivity.onCreateFragmentAnimator();
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Never takes the event: transitions run without animation, so there is nothing to guard. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    public ExtraTransaction extraTransaction() {
        // A bare handle; Fragmentation's is bound to the top fragment and can start fragments with
        // the chosen options.
        return new ExtraTransaction();
    }

    public FragmentAnimator getFragmentAnimator() {
        // Hands out the stored object itself, where Fragmentation returns a copy.
        return fragmentAnimator == null ? new FragmentAnimator() : fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        // Only stores it; Fragmentation also gives a copy to fragments that take their animator
        // from the activity.
        this.fragmentAnimator = fragmentAnimator;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void setDefaultFragmentBackground(int backgroundRes) {
        defaultFragmentBackground = backgroundRes;
    }

    public int getDefaultFragmentBackground() {
        return defaultFragmentBackground;
    }

    /** The top fragment (and its children first) may take the back press; else the activity's onBackPressedSupport. */
    public void onBackPressed() {
        if (!dispatchBackPressed(fragmentManager())) {
            supportActivity.onBackPressedSupport();
        }
    }

    public void onBackPressedSupport() {
        // Pops while entries beyond the root ones remain; Fragmentation compares with 1 and
        // finishes through ActivityCompat.finishAfterTransition.
        if (fragmentManager().getBackStackEntryCount() > rootEntries) {
            pop();
        } else {
            activity.finish();
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    /**
     * Fragmentation's fourth parameter is allowAnimation; here it picks commitAllowingStateLoss
     * over the plain commit in SupportFragmentDelegate.commit.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowStateLoss) {
        FragmentManager fm = fragmentManager();
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(containerId, (Fragment) toFragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
            rootEntries++;
        }
        if (allowStateLoss) {
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        } else {
            SupportFragmentDelegate.commit(fm, ft, "loadRootFragment " + tag);
        }
    }

    /** Adds all to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentManager fm = fragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            ft.add(containerId, to, to.getClass().getName());
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        SupportFragmentDelegate.commit(fm, ft, "loadMultipleRootFragment");
    }

    /** Shows showFragment and hides every other shown ISupportFragment. */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    /** Shows showFragment and hides hideFragment (all others when it is null). */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentManager fm = fragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null) {
            ft.hide((Fragment) hideFragment);
        } else {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != showFragment && fragment instanceof ISupportFragment && !fragment.isHidden()) {
                    ft.hide(fragment);
                }
            }
        }
        SupportFragmentDelegate.commit(fm, ft, "showHideFragment");
    }

    public void start(ISupportFragment toFragment) {
        top().start(toFragment);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        top().start(toFragment, launchMode);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        top().startForResult(toFragment, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        top().startWithPop(toFragment);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        top().startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment);
    }

    /** Puts toFragment in the top fragment's place. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        top().replaceFragment(toFragment, addToBackStack);
    }

    public void pop() {
        fragmentManager().popBackStackImmediate();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    /** Pops to the target class, then runs afterPopTransactionRunnable. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        SupportFragmentDelegate.popTo(fragmentManager(), targetFragmentClass, includeTargetFragment);
        if (afterPopTransactionRunnable != null) {
            afterPopTransactionRunnable.run();
        }
    }

    private FragmentManager fragmentManager() {
        return activity.getSupportFragmentManager();
    }

    private SupportFragmentDelegate top() {
        return SupportHelper.getTopFragment(fragmentManager()).getSupportDelegate();
    }

    private static boolean dispatchBackPressed(FragmentManager fm) {
        ISupportFragment top = SupportHelper.getTopFragment(fm);
        if (top == null) {
            return false;
        }
        return dispatchBackPressed(((Fragment) top).getChildFragmentManager()) || top.onBackPressedSupport();
    }
}
