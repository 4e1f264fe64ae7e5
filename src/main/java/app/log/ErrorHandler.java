/*
 * Single static hook that sends a Throwable to Timber's error log.
 */
package app.log;

import timber.log.Timber;

public class ErrorHandler {

    /**
     * Logs the error; Timber skips a null one (BaseObserver passes null for errors the server
     * reports).
     */
    public static void handle(Throwable t) {
        Timber.e(t);
    }
}
