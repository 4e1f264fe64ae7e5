/*
 * One tab page of records, for the tab index given in its arguments. Pull-to-refresh and load-more
 * come from a StatusLayout wrapped around the RecyclerView. On each resume the presenter is
 * attached and reloads the first page. Scrolling asks for the next page, and the presenter answers
 * through showItems, appendItems, showDetail and the loading methods. A page with fewer than 10
 * records ends paging. Redeeming at index 0 loads a user summary, which is shown in a QR-code
 * popup.
 */
package com.galtavia.classification.module.mine.homerecycle.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.PermissionFragment;
import app.image.GlideApp;
import app.storage.ToastUtil;
import app.widget.ColorDividerItemDecoration;
import app.widget.LayoutPopup;
import app.widget.PlaceholderDrawable;
import app.address.bean.ApplyRecord;
import app.account.model.QrUserInfo;
import app.user.UserPrefs;
import app.user.list.ListContract;
import app.user.list.ListPresenterImpl;
import app.view.state.layout.StatusLayout;

import com.galtavia.classification.R;
import com.galtavia.classification.module.mine.adapter.HomeRecycleTabListAdapter;

import java.util.List;

public class HomeRecycleTabFragment extends PermissionFragment implements ListContract.ListView,
    HomeRecycleTabListAdapter.OnRedeemListener, StatusLayout.Listener {
    /**
     * Argument key written by newInstance and read in initViews.
     */
    public static final String TAB_INDEX_KEY = "tab_index";
    public HomeRecycleTabListAdapter adapter;
    public PlaceholderDrawable emptyDrawable;
    public LayoutPopup qrCodePopup;
    @BindView(R.id.rv_fragment_home_recycle_tab)
    public RecyclerView rvFragmentHomeRecycleTab;
    public ListContract.ListPresenter presenter;
    public StatusLayout refreshLayout;
    /**
     * Stays null when the fragment has no arguments; it is passed unchanged to every presenter
     * request.
     */
    public String tabIndex;

    public TextView tvNickName;
    public TextView tvAccountNum;
    public ImageView ivAvatar;
    public ImageView ivCode;

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recycle_tab;
    }

    /**
     * The popup's four child views are looked up once here, so showDetail only has to fill them.
     */
    private void initPopup() {
        qrCodePopup = new LayoutPopup(requireActivity(), R.layout.content_popup_qr_code);
        tvNickName = qrCodePopup.getContentView().findViewById(R.id.tv_nick_name_popup_qr_code);
        tvAccountNum = qrCodePopup.getContentView().findViewById(R.id.tv_account_num_popup_qr_code);
        ivAvatar = qrCodePopup.getContentView().findViewById(R.id.iv_avatar_popup_qr_code);
        ivCode = qrCodePopup.getContentView().findViewById(R.id.iv_code_popup_qr_code);
    }

    @Override
    public void initViews() {
        // Arguments are absent only if the fragment was created without newInstance.
        if (getArguments() != null) {
            tabIndex = getArguments().getString(TAB_INDEX_KEY);
        }
        emptyDrawable = new PlaceholderDrawable();
        adapter = new HomeRecycleTabListAdapter(this);
        adapter.setListener(this);
        rvFragmentHomeRecycleTab.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvFragmentHomeRecycleTab.addItemDecoration(new ColorDividerItemDecoration(requireActivity(), RecyclerView.VERTICAL));
        rvFragmentHomeRecycleTab.setAdapter(adapter);
        new ListPresenterImpl(this);
        // Wrapping the list makes this fragment the refresh and load-more listener, which receives
        // onRefresh and onLoadMore.
        refreshLayout = StatusLayout.wrap(rvFragmentHomeRecycleTab, false).setListener(this);
        refreshLayout.getOptions().setRatio(0f);
        refreshLayout.getHeader().getView().setBackgroundColor(Color.parseColor("#FFFAFAFA"));
        refreshLayout.getFooter().getView().setBackgroundColor(Color.parseColor("#FFFAFAFA"));
        // Built once after the list is set up. Its child views are looked up here and reused each
        // time showDetail fills them.
        initPopup();
    }

    /**
     * The index is stored in the arguments Bundle, which the framework restores when it recreates
     * the fragment.
     */
    public static HomeRecycleTabFragment newInstance(String index) {
        HomeRecycleTabFragment fragment = new HomeRecycleTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAB_INDEX_KEY, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showItems(List<ApplyRecord> applyRecordList) {
        // Called first, so the refresh indicator stops even when the list is empty.
        refreshLayout.finishLoading(true);
        // Empty or null result: only the background changes to the placeholder, and the adapter is
        // not touched.
        if (applyRecordList == null || applyRecordList.size() == 0)
            rvFragmentHomeRecycleTab.setBackground(emptyDrawable);
        else {
            // A first page shorter than 10 means nothing follows. For example, 7 records turns
            // load-more off, while exactly 10 leaves it on.
            if (applyRecordList.size() < 10) refreshLayout.setNoMoreData(true);
            // This path replaces the adapter's items, while appendItems appends them.
            adapter.setItems(applyRecordList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Also after a failed request, so that a later pull or scroll can load again.
        refreshLayout.finishLoading(true);
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached when the view goes and attached again in the next onResume.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Runs on every resume, so coming back to the tab reloads the first page.
        presenter.refresh(tabIndex);
    }

    @Override
    public void appendItems(List<ApplyRecord> items) {
        refreshLayout.finishLoading(true);
        // The same rule as showItems: a page of 3 records or a null page ends paging, while a full
        // page of 10 keeps it.
        if (items == null || items.size() < 10) refreshLayout.setNoMoreData(true);
        adapter.addItems(items);
    }

    @Override
    public void showDetail(QrUserInfo userInfo) {
        // The nickname comes from the stored user preferences with a fixed suffix; the account
        // line is a fixed prefix plus the phone number.
        tvNickName.setText(UserPrefs.getInstance().getNickName().concat("的投递码"));
        tvAccountNum.setText("账号：".concat(userInfo.getPhone()));
        // Both images load at half scale into views owned by this fragment, and the avatar is
        // cropped to a circle.
        GlideApp.withFragment(this).load(userInfo.getUserPic()).scale(0.5f).circleCrop().into(ivAvatar);
        GlideApp.withFragment(this).load(userInfo.getQrPic()).scale(0.5f).into(ivCode);
        // The popup opens right away; the images may finish loading after it is visible.
        qrCodePopup.showPopup();
    }

    @Override
    public void onLoadMore(StatusLayout v) {
        // Load-more asks for the next page of the same tab; results arrive through appendItems.
        presenter.loadNextPage(tabIndex);
    }

    @Override
    public void setPresenter(ListContract.ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }

    @Override
    public void onRefresh(StatusLayout v) {
        // Pull-to-refresh reloads page one; results arrive through showItems.
        presenter.refresh(tabIndex);
    }

    @Override
    public void onRedeem(int index, String applyId) {
        // Only index 0 triggers a request; every other index is ignored.
        if (index == 0) presenter.loadSummary(applyId);
    }
}
