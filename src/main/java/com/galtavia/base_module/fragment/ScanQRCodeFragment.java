/*
 * QR scanning screen built on CaptureHelper, which draws the camera preview on scanSurfaceView and
 * the scan frame on viewfinderView. initViews asks for camera permission if it is missing, then
 * builds the helper to decode QR codes only and beep on success. It attaches a callback from
 * setAnalyzeCallback only if that callback was set before initViews ran. Lifecycle callbacks are
 * forwarded to the helper, which must already exist by then. resumePending restarts the preview
 * when the fragment becomes visible again after being hidden, and a button toggles the torch.
 */
package com.galtavia.base_module.fragment;

import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.zxing.CaptureHelper;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.camera.CameraManager;

import app.base.PermissionFragment;

import com.king.zxing.ViewfinderView;
import com.galtavia.base_module.R;
import com.galtavia.base_module.R2;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 二维码扫描
 */
public class ScanQRCodeFragment extends PermissionFragment {


    @BindView(R2.id.surfaceView)
    public SurfaceView scanSurfaceView;


    @BindView(R2.id.viewfinderView)
    public ViewfinderView viewfinderView;


    public CaptureHelper captureHelper;

    /**
     * Mirrors the torch state last requested. It is reset in onPause because closing the camera
     * turns the light off.
     */
    public boolean flashOn;

    public OnCaptureCallback analyzeCallback;
    /**
     * Set when the fragment goes invisible and cleared after the single restart in
     * onSupportVisible.
     */
    public boolean resumePending;


    public static ScanQRCodeFragment newInstance() {

        return new ScanQRCodeFragment();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarColor("#FFFFFF");
        if (resumePending) {
            // Restarts only after an earlier invisibility, so the first time the fragment becomes
            // visible does not restart the preview.
            captureHelper.restartPreviewAndDecode();
            resumePending = false;
        }

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        resumePending = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan_qrcode;
    }


    @OnClick({R2.id.btn_light_fragment_scan_qr_code})
    public void onClickFlashLight(ImageButton imageButton) {
        CameraManager cameraManager = captureHelper.getCameraManager();
        if (cameraManager != null) {

            // For example, false becomes true and the torch turns on; a second tap turns it off.
            // Nothing changes while the camera manager is null.
            flashOn = !flashOn;
            cameraManager.setTorch(flashOn);
        }
    }

    @Override
    public void initViews() {

        if (!EasyPermissions.hasPermissions(requireActivity(), android.Manifest.permission.CAMERA)) {
            // Only the camera permission is checked, but the request asks for camera and external
            // storage together under request code 250. The helper is built right after, without
            // waiting for the result.
            EasyPermissions.requestPermissions(this, "需要授予相关权限", 250, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE});
        }

        captureHelper = new CaptureHelper(this, scanSurfaceView, viewfinderView);
        // Only QR formats are decoded, and a beep plays when a code is read.
        captureHelper.decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)
                .playBeep(true);
        // A callback passed to setAnalyzeCallback after this point is stored but not attached to
        // the helper.
        if (analyzeCallback != null) {
            captureHelper.setOnCaptureCallback(analyzeCallback);
        }

    }

    public void setAnalyzeCallback(OnCaptureCallback analyze) {

        this.analyzeCallback = analyze;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        captureHelper.onCreate();
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        captureHelper.onDestroy();
    }

    @Override
    public void onPause() {

        super.onPause();
        captureHelper.onPause();
        // Closing the camera turns the torch off.
        flashOn = false;
    }

    @Override
    public void onResume() {

        super.onResume();
        captureHelper.onResume();

    }


}
