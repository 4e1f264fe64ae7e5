// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served by Maven Central): FragmentAnimator.
package me.yokeyword.fragmentation.anim;

/** The four animation resources of a fragment transition (0 = none). */
public class FragmentAnimator {
    private int enter, exit, popEnter, popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public FragmentAnimator copy() {
        return new FragmentAnimator(enter, exit, popEnter, popExit);
    }

    public int getEnter() { return enter; }
    public int getExit() { return exit; }
    public int getPopEnter() { return popEnter; }
    public int getPopExit() { return popExit; }

    public FragmentAnimator setEnter(int enter) { this.enter = enter; return this; }
    public FragmentAnimator setExit(int exit) { this.exit = exit; return this; }
    public FragmentAnimator setPopEnter(int popEnter) { this.popEnter = popEnter; return this; }
    public FragmentAnimator setPopExit(int popExit) { this.popExit = popExit; return this; }
}
