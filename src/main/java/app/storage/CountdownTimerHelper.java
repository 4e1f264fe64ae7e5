/*
 * Forwards each tick and the final finish of a CountDownTimer to a callback supplied at
 * construction.
 */
package app.storage;

import android.os.CountDownTimer;

/**
 * A CountDownTimer that hands its ticks and its end to a CountdownCallback; start() and cancel()
 * are CountDownTimer's.
 */
public class CountdownTimerHelper extends CountDownTimer {

    public interface CountdownCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public CountdownCallback callback;

    public CountdownTimerHelper(long millisInFuture, long countDownInterval, CountdownCallback callback) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        callback.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }
}
