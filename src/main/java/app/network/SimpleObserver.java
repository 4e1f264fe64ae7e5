package app.network;

import d.a.r0.c_2;

/**
 * Adds no behaviour. onSubscribe defers to BaseObserver, so the network check still runs.
 */
public abstract class SimpleObserver<T> extends BaseObserver<T> {
    @Override
    public void onSubscribe(c_2 d) {
        super.onSubscribe(d);
    }
}
