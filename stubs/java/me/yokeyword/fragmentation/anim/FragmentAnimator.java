// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served by Maven Central): FragmentAnimator.
package me.yokeyword.fragmentation.anim;

/** The four animation resources of a fragment transition (0 = none). */
public class FragmentAnimator {
    /**
     * No getters or copy(), which Fragmentation's class has.
     */
    private int enter, exit, popEnter, popExit;

    public FragmentAnimator setEnter(int enter) { this.enter = enter; return this; }
    public FragmentAnimator setExit(int exit) { this.exit = exit; return this; }
    public FragmentAnimator setPopEnter(int popEnter) { this.popEnter = popEnter; return this; }
    public FragmentAnimator setPopExit(int popExit) { this.popExit = popExit; return this; }
}
