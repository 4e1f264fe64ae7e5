// Stand-in for zxing-lite 1.x (com.king.zxing, not served by Maven Central): OnCaptureCallback.
package com.king.zxing;

/** Gets the text of each decoded code. */
public interface OnCaptureCallback {
    /** Return true when the result is taken; false lets the helper decode on. */
    boolean onResultCallback(String result);
}
