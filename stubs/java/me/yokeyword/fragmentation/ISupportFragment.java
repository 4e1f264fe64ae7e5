// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served by Maven Central): ISupportFragment.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** A fragment driven by a SupportFragmentDelegate. */
public interface ISupportFragment {
    /** Launch modes of start(to, launchMode). */
    int STANDARD = 0;
    /**
     * Fragmentation also defines SINGLETASK = 2 and RESULT_OK = -1; this interface has neither.
     */
    int SINGLETOP = 1;

    /** Result code of a fragment started for a result that set none. */
    int RESULT_CANCELED = 0;

    SupportFragmentDelegate getSupportDelegate();

    ExtraTransaction extraTransaction();

    @Deprecated
    void enqueueAction(Runnable runnable);

    void post(Runnable runnable);

    void onEnterAnimationEnd(Bundle savedInstanceState);

    /** Called once, right before the first onSupportVisible. */
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    FragmentAnimator onCreateFragmentAnimator();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    /** Sets the result that the fragment that started this one for a result gets when this one is popped. */
    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** Called on the existing instance that a SINGLETOP start brought back. */
    void onNewBundle(Bundle args);

    void putNewBundle(Bundle newBundle);

    /** Return true when this fragment took the back press. */
    boolean onBackPressedSupport();
}
