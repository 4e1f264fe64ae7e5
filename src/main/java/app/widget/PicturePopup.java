/*
 * Builds the picture-source popup from R.layout.popup_picture_select and registers itself as click
 * handler of its three buttons.
 */
package app.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import app.base.BasePopupWindow;

import com.galtavia.classification.R;

/**
 * Bottom popup that asks where a picture comes from: the camera or the gallery. The chosen
 * button's id goes to the listener; cancel only closes the popup.
 */
public class PicturePopup extends BasePopupWindow {

    public PictureSelectListener listener;

    public PicturePopup(Activity activity, PictureSelectListener listener) {
        super(activity);
        this.context = activity;
        this.anchorView = activity.getWindow().getDecorView();
        this.listener = listener;
        // Null root: the XML root's layout params are dropped at inflation.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_picture_select, null);
        view.findViewById(R.id.btn_capture_popup_picture_select).setOnClickListener(this);
        view.findViewById(R.id.btn_gallery_popup_picture_select).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel_popup_picture_select).setOnClickListener(this);
        setContentView(view);
    }

    public void show() {
        showPopup();
    }

    @Override
    public void onClick(View v) {
        // Closes on every tap first. Capture and gallery then pass their view id to the listener,
        // which compares it with the R.id constants; cancel, or a null listener, stops here.
        dismiss();
        if (v.getId() != R.id.btn_cancel_popup_picture_select && listener != null) {
            listener.onPictureSourceSelected(v.getId());
        }
    }

    public interface PictureSelectListener {
        /** viewId is R.id.btn_capture_popup_picture_select or R.id.btn_gallery_popup_picture_select. */
        void onPictureSourceSelected(int viewId);
    }
}
