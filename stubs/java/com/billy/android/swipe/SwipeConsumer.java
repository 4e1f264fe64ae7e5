// Stand-in for SmartSwipe (com.billy.android.swipe, not served by Maven Central): SwipeConsumer.
package com.billy.android.swipe;

/** Settings of a swipe: how far past the header/footer size a pull may go. */
public class SwipeConsumer {
    private float overSwipeFactor = 0.5f;

    /** 0 stops the pull at the header/footer size; 0.5 lets it go half that size further. */
    public SwipeConsumer setOverSwipeFactor(float overSwipeFactor) {
        this.overSwipeFactor = overSwipeFactor;
        return this;
    }

    public float getOverSwipeFactor() {
        return overSwipeFactor;
    }
}
