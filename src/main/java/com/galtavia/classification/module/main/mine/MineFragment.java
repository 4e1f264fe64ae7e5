/*
 * Shows the signed-in user's profile page. Values cached in UserPrefs are drawn into the bound
 * views, and the InfoPresenterImpl created in initViews refreshes them. The presenter calls back
 * into showInfo, which writes the server's UserInfo into UserPrefs and redraws, and into
 * showAccount, which fills and shows the QR popup. Clicks arrive through MineFragment_ViewBinding
 * at mineBtnClick, which opens routed screens or asks the presenter for QR account data. initViews
 * must run before onPause or any click, since both use the presenter field it sets.
 */
package com.galtavia.classification.module.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.account.model.QrUserInfo;
import app.base.PermissionFragment;
import app.image.GlideApp;
import app.storage.ToastUtil;
import app.trade.info.InfoContract;
import app.trade.info.InfoPresenterImpl;
import app.user.UserPrefs;
import app.user.model.UserInfo;
import app.widget.LayoutPopup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;
import com.galtavia.classification.module.mine.MineActivity;

public class MineFragment
        extends PermissionFragment
        implements InfoContract.InfoView {

    /**
     * Set only through setPresenter and null until initViews runs; onPause, onDestroy and the QR
     * click all read it.
     */
    public InfoContract.InfoPresenter presenter;
    /**
     * Built on the first QR click. The four views below come from its content view and stay null
     * until then, so showAccount depends on initQrPopup having already run.
     */
    public LayoutPopup qrPopup;
    public ImageView qrCode;
    public ImageView qrAvatar;
    public TextView qrNickName;
    public TextView qrAccountNum;
    @BindView(R.id.tv_points_record_fragment_mine)
    public TextView tvPoints;
    @BindView(R.id.tv_delivery_record_fragment_mine)
    public TextView tvDelivery;
    @BindView(R.id.iv_avatar_fragment_mine)
    public ImageView ivAvatar;
    @BindView(R.id.tv_nick_name_fragment_mine)
    public TextView tvNickName;
    @BindView(R.id.tv_address_fragment_mine)
    public TextView tvAddress;

    /**
     * Draws only what UserPrefs holds, so it shows cached data when called from initViews and
     * fresh data once showInfo has stored it. Counts get a unit suffix, so a stored delivery of
     * "3" becomes "3次". The avatar is circle-cropped, shows the default drawable until it loads,
     * and first shows a half-resolution thumbnail (0.5F).
     */
    private void showUserInfo() {
        tvAddress.setText("位置：".concat(UserPrefs.getInstance().getAddress()));
        tvNickName.setText(UserPrefs.getInstance().getNickName());
        tvDelivery.setText(UserPrefs.getInstance().getDelivery().concat("次"));
        tvPoints.setText(UserPrefs.getInstance().getPoint().concat("积分"));
        GlideApp.withFragment(this)
                .load(UserPrefs.getInstance().getAvatar())
                .circleCrop()
                .placeholder(R.drawable.ic_avatar_default)
                .thumbnail(0.5F)
                .into(ivAvatar);
    }

    /**
     * Needs an attached activity, because requireActivity throws otherwise.
     */
    private void initQrPopup() {
        qrPopup = new LayoutPopup(requireActivity(), R.layout.content_popup_qr_code);
        qrNickName = qrPopup.getContentView()
                .findViewById(R.id.tv_nick_name_popup_qr_code);
        qrAccountNum = qrPopup.getContentView()
                .findViewById(R.id.tv_account_num_popup_qr_code);
        qrAvatar = qrPopup.getContentView()
                .findViewById(R.id.iv_avatar_popup_qr_code);
        qrCode = qrPopup.getContentView()
                .findViewById(R.id.iv_code_popup_qr_code);
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Shown from the home-bind click when no name is stored. Its positive button opens the profile
     * screen so the user can set one, and its negative button only dismisses the dialog.
     */
    private void showSetNameDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                .setTitle("提示")
                .setMessage("未设置姓名，请完善资料")
                .setPositiveButton("设置", (dialog, which) -> ARouter.getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", MineActivity.FRAGMENT_PROFILE).navigation(requireActivity())).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Asks for fresh user info on every onPause. The presenter must already be set, which
        // initViews does.
        presenter.loadUserInfo();
    }

    @Override
    public void initViews() {
        // the presenter registers itself through setPresenter
        new InfoPresenterImpl(this);
        presenter.attachView(this);
        // Fills the page from cached prefs at once, before any network result arrives.
        showUserInfo();
    }

    @Override
    public void showAccount(QrUserInfo qrUserInfo) {
        qrNickName.setText(UserPrefs.getInstance().getNickName().concat("的二维码"));
        qrAccountNum.setText("账号：".concat(qrUserInfo.getPhone()));
        GlideApp
                .withFragment(this)
                .load(qrUserInfo.getUserPic())
                .thumbnail(0.5F)
                .circleCrop()
                .into(qrAvatar);
        GlideApp
                .withFragment(this)
                .load(qrUserInfo.getQrPic())
                .thumbnail(0.5F)
                .into(qrCode);
        qrPopup.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // The guard keeps a second showLoading from calling show on a dialog that is already on
        // screen.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @OnClick({R.id.btn_address_fragment_mine
            , R.id.btn_my_order_fragment_mine
            , R.id.btn_home_bind_fragment_mine
            , R.id.btn_point_record_fragment_mine
            , R.id.btn_home_recycle_fragment_mine
            , R.id.tv_delivery_record_fragment_mine
            , R.id.btn_settings_fragment_mine
            , R.id.tv_edit_fragment_mine
            , R.id.tv_points_record_fragment_mine
            , R.id.iv_avatar_fragment_mine
            , R.id.btn_delivery_record_fragment_mine
            , R.id.btn_qr_code_recycle_fragment_mine})
    public void mineBtnClick(View v) {
        // Every case except home recycle opens the same route and picks the screen with the
        // fragment_flag extra. Paired ids, such as the points text and its button, share one case.
        switch (v.getId()) {
            case R.id.btn_qr_code_recycle_fragment_mine:
                // Creates the popup once and reuses it on later taps; the popup is shown only when
                // showAccount receives the data.
                if (qrPopup == null) {
                    initQrPopup();
                }
                presenter.loadAccountInfo();
                /*
                 * 打开二维码
                 * */
                break;
            case R.id.btn_address_fragment_mine:
                ARouter.getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", MineActivity.FRAGMENT_ADDRESS)
                        .navigation();
                break;
            case R.id.btn_my_order_fragment_mine:
                ARouter.getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", MineActivity.FRAGMENT_MY_ORDERS)
                        .navigation();
                break;
            case R.id.btn_home_bind_fragment_mine:
                // Without a stored name, the dialog is shown and the early break skips navigation.
                if (!UserPrefs.getInstance().hasName()) {
                    showSetNameDialog();
                    break;
                }
                ARouter.getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", MineActivity.FRAGMENT_HOME_BIND)
                        .navigation();
                break;
            case R.id.tv_points_record_fragment_mine:
            case R.id.btn_point_record_fragment_mine:
                ARouter.getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", MineActivity.FRAGMENT_POINT_RECORD)
                        .navigation();
                break;
            case R.id.btn_home_recycle_fragment_mine:
                // Only this case uses a different route, though it still passes a fragment_flag.
                ARouter.getInstance()
                        .build("/app/home_recycle_index_activity")
                        .withInt("fragment_flag", MineActivity.FRAGMENT_HOME_RECYCLE)
                        .navigation();
                break;
            case R.id.tv_delivery_record_fragment_mine:
            case R.id.btn_delivery_record_fragment_mine:
                ARouter.getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", MineActivity.FRAGMENT_DELIVERY_RECORD)
                        .navigation();
                break;
            case R.id.btn_settings_fragment_mine:
                ARouter.getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", MineActivity.FRAGMENT_SETTINGS)
                        .navigation();
                break;
            case R.id.iv_avatar_fragment_mine:
            case R.id.tv_edit_fragment_mine:
                ARouter.getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", MineActivity.FRAGMENT_PROFILE)
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void showInfo(UserInfo userInfo) {
        UserPrefs.getInstance().setAvatar(userInfo.getUserPic());
        UserPrefs.getInstance().setNickName(userInfo.getNickname());
        UserPrefs.getInstance().setAddress(userInfo.getHomeAddressText());
        UserPrefs.getInstance().setPoint(userInfo.getMoney());
        UserPrefs.getInstance().setDelivery(userInfo.getDelivery());
        UserPrefs.getInstance().setIdCardStatus(userInfo.getIdentityStatus());
        UserPrefs.getInstance().setAddressNum(Integer.parseInt(userInfo.getAddress()));
        showUserInfo();
    }

    @Override
    public void setPresenter(InfoContract.InfoPresenter presenter) {
        // Reached while InfoPresenterImpl is constructed in initViews, so the field is filled
        // before attachView is called on the next line there.
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(requireActivity(), message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public Object getViewState() {
        return this;
    }

}
