/*
 * Home screen fragment that shows a two-column grid fed by a SummaryContract presenter, wrapped in
 * pull-to-refresh with load-more turned off. initViews builds the presenter, adapter and refresh
 * wrapper. The summary loads once in onActivityCreated and again on each pull, and showSummary
 * hands the ad and news lists to the adapter. Button taps come back through onViewClick, which
 * sends logged-out users to the account screen and checks name and address before some actions. It
 * routes the remaining taps through ARouter or to the host's OnMenuClickListener.
 */
package com.galtavia.classification.module.main.index;

import androidx.appcompat.app.AlertDialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.android.swipe.SmartSwipeRefresh;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.user.UserPrefs;
import app.classification.model.HomeData;
import app.trade.summary.SummaryContract;
import app.trade.summary.SummaryPresenterImpl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;
import com.galtavia.classification.module.mine.MineActivity;
import com.galtavia.classification.module.main.adapter.IndexAdapter;

public class IndexFragment extends PermissionFragment implements SummaryContract.SummaryView,
        IndexAdapter.OnViewClickListener, SmartSwipeRefresh.SmartSwipeRefreshDataLoader {

    @BindView(R.id.rv_fragment_index)
    public RecyclerView rvFragmentIndex;

    public IndexAdapter adapter;
    public SummaryContract.SummaryPresenter presenter;
    public SmartSwipeRefresh refreshLayout;
    /**
     * Created lazily by showAddressDialog and reused after that.
     */
    public AlertDialog dialog;

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    /**
     * Receives the news-more and redeem taps; it must be set through setListener before those
     * buttons are tapped.
     */
    public OnMenuClickListener listener;

    /**
    * @Description 提示设置收货地址
    * @Param []
    * @return void
    **/
    private void showAddressDialog() {
        // Built only once, so later calls show the same dialog; its positive button opens the mine
        // screen on the address page.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(requireActivity()).setTitle("提示").setPositiveButton("确认", (dialog, which) -> ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", MineActivity.FRAGMENT_ADDRESS).navigation(requireActivity())).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).setMessage("暂未添加地址,请先添加地址").create();
        }
        dialog.show();
    }

    /**
    * @Description 提示设置名字
    * @Param []
    * @return void
    **/
    private void showNameDialog() {
        // Built anew on each call; its positive button opens the mine screen on the profile page.
        new AlertDialog.Builder(requireActivity()).setTitle("提示").setMessage("未设置姓名，请完善资料").setPositiveButton("设置", (dialog, which) -> ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", MineActivity.FRAGMENT_PROFILE).navigation(requireActivity())).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void initViews() {
        // The presenter field is assigned only in setPresenter, and attachView below reads it, so
        // it must be set by this point.
        new SummaryPresenterImpl(this);
        adapter = new IndexAdapter(this);
        adapter.setOnViewClickListener(this);
        rvFragmentIndex.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        rvFragmentIndex.setAdapter(adapter);
        presenter.attachView(this);
        // The wrapper reports refresh and load-more back to this fragment through onRefresh and
        // onLoadMore below.
        refreshLayout = SmartSwipeRefresh.translateMode(rvFragmentIndex, false).setDataLoader(this);
        refreshLayout.getHeader().getView().setBackgroundColor(Color.WHITE);
        refreshLayout.getSwipeConsumer().setOverSwipeFactor(0.0f);
        // Load-more is turned off, which is why onLoadMore is empty.
        refreshLayout.disableLoadMore();
    }

    @Override
    public void hideLoading() {
        // Ends any running pull-to-refresh as well as closing the dialog, so one call serves both
        // the first load and a pull.
        refreshLayout.finished(true);
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only while still attached, so a view that is already detached is not detached a
        // second time.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches again on every resume, in addition to the attach in initViews.
        presenter.attachView(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load happens once here; later loads come from onRefresh.
        presenter.loadSummary();
    }

    @Override
    public void showSummary(HomeData data) {
        adapter.setData(data.getAdList(), data.getNewsList());
        // With 3 news items the range is 1 + 3 % 2 = 2 rows starting at position 1; with 4 items
        // it is 1 row. If the news list is null, nothing is notified, although setData has already
        // received the data.
        if (null != data.getNewsList())
            adapter.notifyItemRangeChanged(1, 1 + data.getNewsList().size() % 2);
    }

    @Override
    public void setPresenter(SummaryContract.SummaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }

    public void setListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewClick(View view) {
        // Every button checks login first; a logged-out user goes to the account screen and
        // nothing else runs.
        if (!UserPrefs.getInstance().isLoggedIn()) {
            ARouter.getInstance().build("/app/account_activity").navigation();
            return;
        }
        switch (view.getId()) {
            // Home recycle, nearby point and scan each require a name first and then at least one
            // address before they navigate; when both are missing, the name dialog wins.
            case R.id.btn_home_recycle_fragment_index:
                if (!UserPrefs.getInstance().hasName()) {
                    showNameDialog();
                } else if (UserPrefs.getInstance().getAddressNum() <= 0) {
                    showAddressDialog();
                } else {
                    ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", MineActivity.FRAGMENT_HOME_RECYCLE).navigation();
                }
                break;
            case R.id.btn_nearby_delivery_point_fragment_index:
                if (!UserPrefs.getInstance().hasName()) {
                    showNameDialog();
                } else if (UserPrefs.getInstance().getAddressNum() <= 0) {
                    showAddressDialog();
                } else {
                    ARouter.getInstance().build("/app/delivery_point_activity").navigation();
                }
                break;
            case R.id.btn_total_delivery_fragment_index:
                // Delivery records open without the name and address checks.
                ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", MineActivity.FRAGMENT_DELIVERY_RECORD).navigation();
                break;
            case R.id.btn_scan_code_fragment_index:
                if (!UserPrefs.getInstance().hasName()) {
                    showNameDialog();
                } else if (UserPrefs.getInstance().getAddressNum() <= 0) {
                    showAddressDialog();
                } else {
                    ARouter.getInstance().build("/app/scan_qr_code_activity").navigation();
                }
                break;
            case R.id.btn_news_more_fragment_index:
            case R.id.btn_redeem_fragment_index:
                // Both buttons go to the host with no item position, and the view is passed so the
                // two can be told apart.
                listener.onMenuClick(view, RecyclerView.NO_POSITION);
                break;
            default:
                // Any other id shows a toast instead of navigating.
                ToastUtil.show(requireActivity(), "页面走丢啦");
        }

    }

    // Refresh callback of the list wrapper: reload the summary
    @Override
    public void onRefresh(SmartSwipeRefresh layout) {
        presenter.loadSummary();
    }

    // Load-more callback of the list wrapper: nothing to load
    @Override
    public void onLoadMore(SmartSwipeRefresh layout) {
    }

    /**
     * Implemented by the host to handle the taps that this fragment does not route itself.
     */
    public interface OnMenuClickListener {
        void onMenuClick(View view, int position);
    }
}
