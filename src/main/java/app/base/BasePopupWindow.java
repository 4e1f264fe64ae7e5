/*
 * Base for popups that slide in at the bottom of the screen. showPopup sets the window up as full
 * width, focusable and dismissable by an outside touch, then dims the host activity to 80% alpha
 * and shows it. When the popup is dismissed, this class, acting as its own dismiss listener, sets
 * the alpha back to full.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.galtavia.base_module.R;

public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Must hold an Activity before showPopup is called, because it is cast to one for dimming.
     */
    public Context context;
    public View anchorView;

    public BasePopupWindow(Context context) {
        super(context);
    }
    public void initPopup(){
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popup_slide_fade_bottom_in);
        setOutsideTouchable(true);
        update();
        // A fully transparent background, so only the content layout shows.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setWindowAlpha((Activity) context, 0.80f);
        setOnDismissListener(this);
    }
    public void showPopup(){
        initPopup();
        // anchorView must be set first; gravity BOTTOM with zero offsets places the popup at the
        // bottom edge.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }
    @Override
    public void onDismiss() {
        setWindowAlpha((Activity) context, 1f);
    }
    /**
     * 设置添加屏幕的背景透明度
     */
    private void setWindowAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

}
