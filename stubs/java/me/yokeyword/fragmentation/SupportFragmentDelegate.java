// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served by Maven Central): SupportFragmentDelegate.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Does the work of an ISupportFragment: fragment starts (the new fragment is added to this one's
 * container and this one hidden, on the back stack, tagged with the class name), pops, results,
 * and the onLazyInitView / onSupportVisible / onSupportInvisible dispatch. Transitions run without
 * animation; the FragmentAnimator is only kept.
 */
public class SupportFragmentDelegate {
    private final ISupportFragment supportFragment;
    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private Bundle savedInstanceState;
    private Bundle newBundle;
    private boolean supportVisible;
    private boolean lazyInitDone;
    /** Set on a fragment started for a result: who gets it, and what it is so far. */
    private ResultRecord resultRecord;

    public SupportFragmentDelegate(ISupportFragment supportFragment) {
        this.supportFragment = supportFragment;
        this.fragment = (Fragment) supportFragment;
    }

    // ---- lifecycle, forwarded by the fragment ----

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        View view = fragment.getView();
        // Only the activity's default resource is applied; Fragmentation also makes the root view
        // clickable and, when no default is set, uses the theme's window background.
        if (view != null && view.getBackground() == null && activity instanceof ISupportActivity) {
            int background = ((ISupportActivity) activity).getSupportDelegate().getDefaultFragmentBackground();
            if (background != 0) {
                view.setBackgroundResource(background);
            }
        }
    }

    /** Nothing to keep: the FragmentManager saves the hidden state itself. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Null: the stand-in runs transitions without animation. */
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    public void onResume() {
        if (!fragment.isHidden() && fragment.getUserVisibleHint() && isParentVisible()) {
            dispatchSupportVisible(true);
        }
    }

    public void onPause() {
        dispatchSupportVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        if (fragment.isResumed()) {
            dispatchSupportVisible(!hidden && fragment.getUserVisibleHint() && isParentVisible());
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (fragment.isResumed()) {
            dispatchSupportVisible(isVisibleToUser && !fragment.isHidden() && isParentVisible());
        }
    }

    public void onDestroyView() {
        dispatchSupportVisible(false);
        // A new view gets its own onLazyInitView.
        lazyInitDone = false;
    }

    public void onDestroy() {
        final ResultRecord record = resultRecord;
        if (record != null && fragment.isRemoving()) {
            resultRecord = null;
            // Handed over once the pop is done, to the fragment that asked for it.
            record.from.post(() -> {
                if (((Fragment) record.from).isAdded()) {
                    record.from.onFragmentResult(record.requestCode, record.resultCode, record.data);
                }
            });
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    // ---- hooks: what the fragment does when a subclass does not override them ----

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onNewBundle(Bundle args) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Not taken: the activity pops the back stack. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        if (activity instanceof ISupportActivity) {
            return ((ISupportActivity) activity).getFragmentAnimator();
        }
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = supportFragment.onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public final boolean isSupportVisible() {
        return supportVisible;
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        if (resultRecord != null) {
            resultRecord.resultCode = resultCode;
            resultRecord.data = bundle;
        }
    }

    /** The bundle a SINGLETOP start of this fragment hands to the existing instance. */
    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public ExtraTransaction extraTransaction() {
        // A bare handle; Fragmentation's is bound to this fragment.
        return new ExtraTransaction();
    }

    public void hideSoftInput() {
        View view = fragment.getView();
        if (activity != null && view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftInput(View view) {
        if (view != null) {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ---- navigation from this fragment ----

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = fragment.requireFragmentManager();
        if (launchMode == ISupportFragment.SINGLETOP) {
            ISupportFragment existing = SupportHelper.getTopFragment(fm);
            if (existing != null && existing.getClass() == toFragment.getClass()) {
                Bundle bundle = toFragment.getSupportDelegate().newBundle;
                existing.onNewBundle(bundle != null ? bundle : ((Fragment) toFragment).getArguments());
                return;
            }
        }
        String tag = toFragment.getClass().getName();
        commit(fm, fm.beginTransaction()
                .add(fragment.getId(), (Fragment) toFragment, tag)
                .hide(fragment)
                .addToBackStack(tag), "start " + tag);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        // The record lives in a field and is lost if the fragment is recreated; Fragmentation
        // keeps it in the started fragment's arguments.
        toFragment.getSupportDelegate().resultRecord = new ResultRecord(requestCode, supportFragment);
        start(toFragment);
    }

    /** Starts toFragment in place of this one, which leaves the stack. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = fragment.requireFragmentManager();
        int containerId = fragment.getId();
        int count = fm.getBackStackEntryCount();
        if (count > 0 && fragment.getTag() != null
                && fragment.getTag().equals(fm.getBackStackEntryAt(count - 1).getName())) {
            fm.popBackStackImmediate();
            startOnTop(fm, containerId, toFragment);
        } else {
            String tag = toFragment.getClass().getName();
            commit(fm, fm.beginTransaction().remove(fragment).add(containerId, (Fragment) toFragment, tag),
                    "startWithPop " + tag);
        }
    }

    /** Pops to the target class (including it if asked), then starts toFragment on what is left. */
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = fragment.requireFragmentManager();
        int containerId = fragment.getId();
        popTo(fm, targetFragmentClass, includeTargetFragment);
        startOnTop(fm, containerId, toFragment);
    }

    /** Puts toFragment in this fragment's place in the container. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        FragmentManager fm = fragment.requireFragmentManager();
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().replace(fragment.getId(), (Fragment) toFragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        commit(fm, ft, "replace " + tag);
    }

    /** Queued, not immediate: callers go on using the popped fragment's view until they return. */
    public void pop() {
        fragment.requireFragmentManager().popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(fragment.requireFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    // ---- shared with SupportActivityDelegate ----

    static void popTo(FragmentManager fm, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        String name = targetFragmentClass.getName();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStackImmediate(name, includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return;
            }
        }
        // The target is a root added without the back stack: everything above it goes.
        if (fm.findFragmentByTag(name) != null && fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private static void startOnTop(FragmentManager fm, int containerId, ISupportFragment toFragment) {
        ISupportFragment top = SupportHelper.getTopFragment(fm);
        if (top != null) {
            top.getSupportDelegate().start(toFragment);
        } else {
            String tag = toFragment.getClass().getName();
            commit(fm, fm.beginTransaction().add(containerId, (Fragment) toFragment, tag).addToBackStack(tag),
                    "start " + tag);
        }
    }

    static void commit(FragmentManager fm, FragmentTransaction ft, String what) {
        if (Fragmentation.getDefault().isDebug()) {
            Log.d("Fragmentation", what);
        }
        // A plain commit throws IllegalStateException once the state is saved; Fragmentation
        // commits allowing state loss and reports that case to its exception handler.
        ft.commit();
        fm.executePendingTransactions();
    }

    private boolean isParentVisible() {
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof ISupportFragment) {
            return ((ISupportFragment) parent).isSupportVisible();
        }
        return parent == null || !parent.isHidden();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                supportFragment.onLazyInitView(savedInstanceState);
            }
            supportFragment.onSupportVisible();
        } else {
            supportFragment.onSupportInvisible();
        }
        // Children follow their parent (hiding a parent does not reach their onHiddenChanged).
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ISupportFragment && child.isResumed() && !child.isHidden()
                        && child.getUserVisibleHint()) {
                    ((ISupportFragment) child).getSupportDelegate().dispatchSupportVisible(visible);
                }
            }
        }
    }

    private static final class ResultRecord {
        final int requestCode;
        final ISupportFragment from;
        int resultCode = ISupportFragment.RESULT_CANCELED;
        Bundle data;

        ResultRecord(int requestCode, ISupportFragment from) {
            this.requestCode = requestCode;
            this.from = from;
        }
    }
}
