/*
 * Runs the account settings screen. Each time the screen becomes visible it asks the presenter to
 * reload the user's info. showItem caches the result in UserPrefs and fills in the ID-card binding
 * status. Lifecycle order matters: onResume attaches the view to the presenter, onSupportVisible
 * triggers loadItem, and onDestroy detaches it. The presenter field is only assigned through
 * setPresenter, which the ItemInfoPresenter built in initViews is expected to call. Button clicks
 * arrive through onBtnClick, which either logs out or routes to the web and account screens by
 * ARouter path.
 */
package com.galtavia.classification.module.mine.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.user.model.UserInfo;
import app.item.info.ItemInfoContract;
import app.item.info.ItemInfoPresenter;
import app.user.UserPrefs;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;
import com.galtavia.classification.module.web.WebActivity;
import com.galtavia.classification.module.account.AccountActivity;
import com.galtavia.classification.module.mine.idcard.BindIdCardFragment;

public class SettingsFragment extends PermissionFragment implements ItemInfoContract.View {

    @BindView(R.id.tb_fragment_settings)
    public Toolbar tbFragmentSettings;
    @BindView(R.id.tv_binding_status_fragment_settings)
    public TextView tvBindStatus;
    /**
     * Labels for the ID-card status, indexed by the numeric identity status string that showItem
     * parses.
     */
    @BindArray(R.array.arrays_id_card_bind_status)
    public String[] idCardStatusArr;

    /**
     * Null until setPresenter runs, so onSupportVisible, onResume and onDestroy all rely on
     * initViews having created the presenter first.
     */
    public ItemInfoContract.Presenter presenter;
    @BindView(R.id.btn_binding_id_card_fragment_settings)
    public Button btnBindIdCard;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public Object getViewState() {
        return this;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Called on every return to the screen, so the cached prefs and status label are refreshed
        // each time, not only on first creation.
        presenter.loadItem();
    }

    @Override
    public void initViews() {
        tbFragmentSettings.setNavigationOnClickListener(view -> requireActivity().finish());
        btnBindIdCard.setOnClickListener(view -> startFragment(BindIdCardFragment.newInstance()));

        // The constructed object is not kept here; the presenter field is filled only through the
        // setPresenter callback.
        new ItemInfoPresenter(this);
    }

    @Override
    public void showItem(UserInfo userInfo) {

        // Each visit overwrites the cached profile values in UserPrefs, so other screens reading
        // them see the latest server data.
        UserPrefs.getInstance().setAvatar(userInfo.getUserPic());
        UserPrefs.getInstance().setNickName(userInfo.getNickname());
        UserPrefs.getInstance().setAddress(userInfo.getHomeAddressText());
        UserPrefs.getInstance().setPoint(userInfo.getMoney());
        UserPrefs.getInstance().setDelivery(userInfo.getDelivery());
        UserPrefs.getInstance().setIdCardStatus(userInfo.getIdentityStatus());

        // Only disables the button; nothing in this class re-enables it, so the state persists for
        // this view instance.
        if (!userInfo.isVerified())
            btnBindIdCard.setEnabled(false);

        // The status string is used as an array index, e.g. status "1" shows idCardStatusArr[1]; a
        // non-numeric string throws NumberFormatException and a value past the array end throws
        // ArrayIndexOutOfBoundsException.
        tvBindStatus.setText(idCardStatusArr[Integer.parseInt(userInfo.getIdentityStatus())]);
    }

    @Override
    public void showLoading() {
        // The check stops a second show call while a request is already displaying the dialog.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @OnClick({R.id.btn_logout_fragment_settings,
            R.id.btn_about_fragment_settings,
            R.id.btn_change_password_fragment_settings,
            R.id.btn_agreement_fragment_settings,
            R.id.btn_policy_fragment_settings})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_logout_fragment_settings:
                // Prefs are cleared before routing, so the main activity starts without the old
                // session; finishing afterwards keeps Back from returning to settings.
                UserPrefs.getInstance().clear();
                ARouter.getInstance().build("/app/main_activity").navigation();
                requireActivity().finish();
                break;
            case R.id.btn_about_fragment_settings:
                ARouter.getInstance().build("/app/web_activity")
                        .withInt("content_type", WebActivity.TYPE_ABOUT)
                        .navigation();
                break;
            case R.id.btn_change_password_fragment_settings:

                ARouter.getInstance().build("/app/account_activity")
                        .withInt("fragment_flag", AccountActivity.FRAGMENT_PASSWORD)
                        .withString(AccountActivity.CHANGE_PASSWORD_TITLE_KEY, "修改密码")
                        .navigation();
                break;
            case R.id.btn_agreement_fragment_settings:
                // Unlike the other routes, this one passes the activity as the navigation context.
                ARouter.getInstance().build("/app/web_activity")
                        .withString("content_url", "file:///android_asset/user_agreement.html")
                        .navigation(requireActivity());
                break;
            case R.id.btn_policy_fragment_settings:
                ARouter.getInstance().build("/app/web_activity")
                        .withString("content_url", "file:///android_asset/user_privacy.html")
                        .navigation();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so detaching is skipped when the view was never attached or already detached.
        if (presenter.isViewAttached())
            presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void setPresenter(ItemInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(requireActivity(), message);
    }
}
