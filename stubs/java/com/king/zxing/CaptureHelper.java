// Stand-in for zxing-lite 1.x (com.king.zxing, not served by Maven Central): CaptureHelper.
package com.king.zxing;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.SoundEffectConstants;
import android.view.SurfaceView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scans with the camera of a fragment's screen: while resumed it decodes each camera frame with
 * ZXing until a code is found, and hands the text to the OnCaptureCallback on the main thread. A
 * callback that returns false (or none) lets it decode on; after a taken result it waits for
 * restartPreviewAndDecode().
 */
public class CaptureHelper {
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private Collection<BarcodeFormat> decodeFormats;
    private boolean playBeep;
    private OnCaptureCallback onCaptureCallback;
    private CameraManager cameraManager;
    private boolean decoding;

    /** The fragment is the host screen; the stand-in needs nothing from it. */
    public CaptureHelper(Fragment fragment, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    public CaptureHelper decodeFormats(Collection<BarcodeFormat> decodeFormats) {
        this.decodeFormats = decodeFormats;
        return this;
    }

    /** Plays the click sound when a code is found. */
    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    /** Null before onCreate. */
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void onCreate() {
        cameraManager = new CameraManager();
    }

    public void onResume() {
        cameraManager.openDriver();
        restartPreviewAndDecode();
    }

    public void onPause() {
        decoding = false;
        cameraManager.closeDriver();
    }

    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void restartPreviewAndDecode() {
        decoding = true;
        if (viewfinderView != null) {
            viewfinderView.drawViewfinder();
        }
        cameraManager.requestPreviewFrame(this::decodeFrame);
    }

    private void decodeFrame(Bitmap frame) {
        // Decoding runs here on the thread that delivered the frame, while zxing-lite's
        // CaptureHelper decodes on its own decode thread.
        final Result result = decode(frame);
        if (result == null) {
            if (decoding) {
                cameraManager.requestPreviewFrame(this::decodeFrame);
            }
            return;
        }
        decoding = false;
        mainHandler.post(() -> onResult(result.getText()));
    }

    private Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void onResult(String text) {
        if (playBeep && surfaceView != null) {
            // The view's click effect is played, while zxing-lite plays its own beep sound through
            // its beep manager.
            surfaceView.playSoundEffect(SoundEffectConstants.CLICK);
        }
        if (onCaptureCallback == null || !onCaptureCallback.onResultCallback(text)) {
            restartPreviewAndDecode();
        }
    }
}
