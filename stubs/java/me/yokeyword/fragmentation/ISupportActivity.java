// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served by Maven Central): ISupportActivity.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** An activity whose fragments are driven by a SupportActivityDelegate. */
public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    ExtraTransaction extraTransaction();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    FragmentAnimator onCreateFragmentAnimator();

    void post(Runnable runnable);

    /** Called when no fragment took the back press: pops the back stack or finishes. */
    void onBackPressedSupport();
}
