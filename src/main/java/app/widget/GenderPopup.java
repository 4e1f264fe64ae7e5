/*
 * Builds the gender popup from R.layout.popup_gender and registers itself as click handler of its
 * three buttons, so every tap reaches onClick.
 */
package app.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.base.BasePopupWindow;

import com.galtavia.classification.R;

/**
 * Bottom popup with the two genders. The tapped choice and its text ("男" or "女") go to the
 * listener; cancel only closes the popup.
 */
public class GenderPopup extends BasePopupWindow {

    public GenderSelectListener listener;

    public GenderPopup(Activity activity, GenderSelectListener listener) {
        super(activity);
        this.context = activity;
        this.anchorView = activity.getWindow().getDecorView();
        this.listener = listener;
        // Inflated with a null root, so layout params on the XML root are not applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_gender, null);
        view.findViewById(R.id.btn_male_popup_gender).setOnClickListener(this);
        view.findViewById(R.id.btn_female_popup_gender).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel_popup_gender).setOnClickListener(this);
        setContentView(view);
    }

    public void show() {
        showPopup();
    }

    @Override
    public void onClick(View v) {
        // The popup closes first on every tap. Only the male and female buttons then reach the
        // listener, with their label read from the view, so those buttons must be TextViews or
        // subclasses such as Button.
        dismiss();
        if (v.getId() != R.id.btn_cancel_popup_gender && listener != null) {
            listener.onGenderSelected(v, ((TextView) v).getText().toString());
        }
    }

    public interface GenderSelectListener {
        void onGenderSelected(View genderRadio, String value);
    }
}
