/*
 * Implementers write only onScanResult. The default onResultCallback forwards the scanner's text
 * to it and returns its answer unchanged.
 */
package app.scan.callback;

import com.king.zxing.OnCaptureCallback;

/**
 * Receives the text of a scanned code. The scanner reports through OnCaptureCallback, whose
 * result is handed on to onScanResult.
 */
public interface OnScanResultListener extends OnCaptureCallback {

    /** Returns true when the result was handled. */
    boolean onScanResult(String result);

    @Override
    default boolean onResultCallback(String result) {
        return onScanResult(result);
    }
}
