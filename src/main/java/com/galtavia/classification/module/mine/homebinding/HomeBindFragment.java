/*
 * Shows the account's home-binding list and a QR code popup. initViews sets up the adapter,
 * registers this fragment as its click listener, creates the HomeContract presenter and builds the
 * popup. Each resume attaches the presenter and loads the feed, which arrives in showFeed. The
 * adapter's main button asks the presenter for stats, and showCount fills the popup from a
 * QrUserInfo and opens it.
 */
package com.galtavia.classification.module.mine.homebinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.widget.LayoutPopup;
import app.home.binding.HomeBindingAdapter;
import app.user.home.HomeContract;
import app.user.home.HomePresenterImpl;
import app.image.GlideApp;
import app.account.model.QrUserInfo;
import app.address.bean.RelationInfo;
import app.user.UserPrefs;

import com.galtavia.classification.R;

public class HomeBindFragment extends PermissionFragment implements HomeContract.HomeView, HomeBindingAdapter.AccountClickListener {

    @BindView(R.id.tb_fragment_home_binding)
    public Toolbar tbFragmentHomeBinding;
    @BindView(R.id.rv_fragment_home_binding)
    public RecyclerView rvFragmentHomeBinding;

    public HomeBindingAdapter adapter;

    /**
     * These four views live inside the popup, not the fragment layout, so initPopup looks them up
     * from the popup's content view.
     */
    public TextView nickNameText;
    public TextView accountNumText;
    public ImageView avatarImage;
    public ImageView codeImage;

    public LayoutPopup popup;

    /**
     * Set only through setPresenter; onResume, onDestroy and onMainButtonClick use it without a
     * null check.
     */
    public HomeContract.HomePresenter presenter;
    private void initPopup() {
        popup = new LayoutPopup(requireActivity(), R.layout.content_popup_qr_code);

        nickNameText = popup.getContentView().findViewById(R.id.tv_nick_name_popup_qr_code);
        accountNumText = popup.getContentView().findViewById(R.id.tv_account_num_popup_qr_code);
        avatarImage = popup.getContentView().findViewById(R.id.iv_avatar_popup_qr_code);
        codeImage = popup.getContentView().findViewById(R.id.iv_code_popup_qr_code);

    }
    public static HomeBindFragment newInstance() {
        return new HomeBindFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_binding;
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void initViews() {
        tbFragmentHomeBinding.setNavigationOnClickListener(v -> requireActivity().finish());

        adapter = new HomeBindingAdapter();
        adapter.setListener(this);

        rvFragmentHomeBinding.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFragmentHomeBinding.setAdapter(adapter);

        new HomePresenterImpl(this);

        // Runs after the adapter and presenter are set up; showCount writes to the popup views
        // cached here, so this must run before it.
        initPopup();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter.isViewAttached()) presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.attachView(this);
        // Reloads on every resume, so the list is refreshed when the screen returns.
        presenter.loadFeed();
    }

    @Override
    public void showFeed(RelationInfo relationInfo) {
        // Each feed replaces the adapter's data and redraws every row.
        adapter.setData(relationInfo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCount(QrUserInfo qrUserInfo) {
        // fill the QR code popup with the user's data, then show it
        nickNameText.setText(UserPrefs.getInstance().getNickName().concat("的二维码"));
        accountNumText.setText("账号：".concat(qrUserInfo.getPhone()));

        // thumbnail(0.5f) first shows the image at half size while the full one loads; the avatar
        // is cropped to a circle, the code image is not.
        GlideApp.withFragment(this).load(qrUserInfo.getUserPic()).thumbnail(0.5f).circleCrop().into(avatarImage);
        GlideApp.withFragment(this).load(qrUserInfo.getQrPic()).thumbnail(0.5f).into(codeImage);

        popup.show();
    }

    @Override
    public void onMainButtonClick() {
        presenter.loadStats();
    }

    @Override
    public void setPresenter(HomeContract.HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(getActivity(), message);
    }
}
