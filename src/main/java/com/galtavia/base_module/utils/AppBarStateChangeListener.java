/*
 * Turns AppBarLayout scroll offsets into three states and calls onStateChanged only when the state
 * actually changes. Offsets run from 0 when fully expanded down to minus the total scroll range
 * when collapsed. For example, with a range of 300, an offset of -300 gives COLLAPSED, -120 gives
 * IDLE and 0 gives EXPANDED.
 */
package com.galtavia.base_module.utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 监听AppBarLayout的变化状态
 * i.e
 * inner state change listener
 * <p>
 * {@link AppBarLayout#addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener)}
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset between the two bounds fires no callback.
     */
    public State currentState = State.IDLE;


    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

        if (offset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, offset);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {

            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, offset);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, offset);
            }
            currentState = State.IDLE;
        }


    }

    /**
     * Called only on a transition, with the offset that caused it.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);

}
