/*
 * Adds nothing beyond BaseObserver; onSubscribe only forwards, keeping its offline check.
 */
package app.network;

import io.reactivex.disposables.Disposable;

public abstract class SimpleObserver<T> extends BaseObserver<T> {
    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
