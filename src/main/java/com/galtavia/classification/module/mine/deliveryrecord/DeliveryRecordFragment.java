/*
 * Shows the user's delivery records in a vertical list. Each resume attaches the DetailContract
 * presenter and asks it to load the record summary; showDetail then hands that summary to the
 * adapter or, when it holds no entries, shows a placeholder behind the empty list. The toolbar's
 * back arrow finishes the whole activity.
 */
package com.galtavia.classification.module.mine.deliveryrecord;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.widget.PlaceholderDrawable;
import app.user.detail.DetailContract;
import app.user.detail.DetailPresenterImpl;
import app.address.bean.ContributionInfo;

import com.galtavia.classification.R;
import com.galtavia.classification.module.mine.adapter.DeliveryRecordListAdapter;

public class DeliveryRecordFragment extends PermissionFragment implements DetailContract.DetailView {

    @BindView(R.id.tb_fragment_delivery_record)
    public Toolbar tbFragmentDeliveryRecord;
    @BindView(R.id.rv_fragment_delivery_record)
    public RecyclerView rvFragmentDeliveryRecord;

    public DeliveryRecordListAdapter adapter;
    /**
     * Created once in initViews and reused as the background whenever a result has no entries.
     */
    public PlaceholderDrawable emptyDrawable;

    /**
     * Filled only by setPresenter; onResume and onDestroy use it without a null check.
     */
    public DetailContract.DetailPresenter presenter;

    public static DeliveryRecordFragment newInstance() {
        return new DeliveryRecordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery_record;
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void initViews() {
        // Finishes the host activity instead of popping the fragment, so back leaves the whole
        // screen.
        tbFragmentDeliveryRecord.setNavigationOnClickListener(v -> requireActivity().finish());

        emptyDrawable = new PlaceholderDrawable();
        adapter = new DeliveryRecordListAdapter();

        // Set before the adapter so rows lay out in a single vertical column.
        rvFragmentDeliveryRecord.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvFragmentDeliveryRecord.setAdapter(adapter);

        new DetailPresenterImpl(this);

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
    public void onResume() {
        super.onResume();

        presenter.attachView(this);
        // Loading on every resume refreshes the list each time the screen returns to the
        // foreground.
        presenter.loadDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void showDetail(final ContributionInfo summary) {
        // no records: show the placeholder as the list background, and no rows from an earlier
        // result
        if (summary == null || summary.getList() == null || summary.getList().size() == 0) {
            rvFragmentDeliveryRecord.setBackground(emptyDrawable);
            adapter.setSummary(null);
            adapter.notifyDataSetChanged();
            return;
        }

        // Clears the placeholder a previous empty result may have set; a summary with, for
        // example, three entries gets a plain background and is handed whole to the adapter.
        rvFragmentDeliveryRecord.setBackground(null);
        adapter.setSummary(summary);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(DetailContract.DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(requireActivity(), message);
    }
}
