/*
 * Binds the scan fragment's surface view, viewfinder and flashlight button from the fragment's
 * root view, wires the button to onClickFlashLight, and clears everything again in unbind.
 */
package com.galtavia.base_module.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.ViewfinderView;
import com.galtavia.base_module.R;

public class ScanQRCodeFragment_ViewBinding implements Unbinder {
  public ScanQRCodeFragment target;

  public View lightButton;

  @UiThread
  public ScanQRCodeFragment_ViewBinding(final ScanQRCodeFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws IllegalStateException if the id is missing from the layout or the view
    // has a different type.
    target.scanSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'scanSurfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    view = Utils.findRequiredView(source, R.id.btn_light_fragment_scan_qr_code, "method 'onClickFlashLight'");
    lightButton = view;
    // The debouncing listener drops rapid repeat clicks, so one tap toggles the torch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to ImageButton, and the call fails if it is another type.
        target.onClickFlashLight(Utils.castParam(p0, "doClick", 0, "onClickFlashLight", 0, ImageButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRCodeFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanSurfaceView = null;
    target.viewfinderView = null;

    // The listener is removed so the button no longer holds a reference to the fragment.
    lightButton.setOnClickListener(null);
    lightButton = null;
  }
}
