// Stand-in for zxing-lite 1.x (com.king.zxing, not served by Maven Central): camera.CameraManager.
package com.king.zxing.camera;

import android.graphics.Bitmap;

/**
 * The camera. There is no camera device here: setFrame(Bitmap) puts a picture in front of it.
 * Each frame is handed once to the pending preview-frame request (at once if one is waiting,
 * else to the next request while the driver is open).
 */
public class CameraManager {
    private boolean open;
    private Bitmap frame;
    private PreviewCallback pendingRequest;

    public synchronized void openDriver() {
        open = true;
    }

    public synchronized void closeDriver() {
        open = false;
        pendingRequest = null;
    }

    /** Torch on or off: there is no torch here. */
    public void setTorch(boolean newSetting) {
    }

    /** The next frame the camera sees. */
    public void setFrame(Bitmap bitmap) {
        synchronized (this) {
            frame = bitmap;
        }
        deliver();
    }

    /** Asks for one frame; the callback gets it as soon as there is one. */
    public void requestPreviewFrame(PreviewCallback callback) {
        synchronized (this) {
            pendingRequest = callback;
        }
        deliver();
    }

    private void deliver() {
        PreviewCallback callback;
        Bitmap bitmap;
        synchronized (this) {
            if (!open || pendingRequest == null || frame == null) {
                return;
            }
            callback = pendingRequest;
            bitmap = frame;
            pendingRequest = null;
            frame = null;
        }
        // The callback runs on the thread that called setFrame or requestPreviewFrame, while
        // zxing-lite's CameraManager hands preview data to a Handler as a message.
        callback.onPreviewFrame(bitmap);
    }

    public interface PreviewCallback {
        void onPreviewFrame(Bitmap frame);
    }
}
