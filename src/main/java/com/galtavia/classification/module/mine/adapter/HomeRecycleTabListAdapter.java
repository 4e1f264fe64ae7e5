/*
 * Shows a list of apply records as rows with picture, title, remark, status, time, contact block
 * and a two-state action label. The caller supplies the list with setItems and pages in more with
 * addItems. Each holder sends clicks on the action label to the registered OnRedeemListener with a
 * type and the record id. Clicks anywhere else on the row open a detail screen with that id. Every
 * bind reuses one shared StringBuilder for the contact text, so binding must stay on one thread.
 */
package com.galtavia.classification.module.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.address.bean.ApplyRecord;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;

import app.image.GlideApp;

import java.util.List;

public class HomeRecycleTabListAdapter extends RecyclerView.Adapter<HomeRecycleTabListAdapter.HomeRecycleTabListVH> {

    /**
     * Passed to GlideApp.withFragment for every image load in onBindViewHolder.
     */
    public Fragment fragment;
    public List<ApplyRecord> items;
    public OnRedeemListener listener;
    /**
     * One buffer shared by all rows; onBindViewHolder empties it before each use.
     */
    public StringBuilder infoBuilder;

    public HomeRecycleTabListAdapter(Fragment fragment) {
        this.fragment = fragment;
        this.infoBuilder = new StringBuilder();
    }

    @Override
    public int getItemCount() {
        // A list never set counts as an empty list, so RecyclerView shows no rows instead of
        // failing.
        return items == null ? 0 : items.size();
    }

    /**
     * Appends into the list given to setItems, which must therefore accept addAll. The call does
     * nothing while no list is set or when newItems is null. Example: 10 rows plus 5 new gives
     * notifyItemRangeInserted(10, 5).
     */
    public void addItems(List<ApplyRecord> newItems) {
        if (this.items != null && newItems != null) {
            int start = this.items.size();
            this.items.addAll(newItems);
            notifyItemRangeInserted(start, newItems.size());
        }
    }

    /**
     * Only swaps the reference without any notify call, so rows already on screen stay as they are
     * until the caller notifies the adapter.
     */
    public void setItems(List<ApplyRecord> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public HomeRecycleTabListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new HomeRecycleTabListVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recycle_tab, parent, false));
    }

    public void setListener(OnRedeemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeRecycleTabListVH holder, int position) {
        // Every field below reads the record at the holder's layout position, not the position
        // argument.
        GlideApp.withFragment(fragment)
                .load(items.get(holder.getLayoutPosition()).getPicture())
                .placeholder(R.color.color_f3f3f3)
                .thumbnail(0.5f)
                .into(holder.ivItem);
        holder.tvDesc.setText(items.get(holder.getLayoutPosition()).getRemark());
        holder.tvStatus.setText(TextUtils.concat("状态：", items.get(holder.getLayoutPosition()).getStatusText()));
        holder.tvTitle.setText(items.get(holder.getLayoutPosition()).getTitle());
        holder.tvTime.setText(items.get(holder.getLayoutPosition()).getTime());
        // Without this reset, each row would show the contact text of every row bound before it.
        if (infoBuilder.length() > 0) {
            infoBuilder.delete(0, infoBuilder.length());
        }
        // Builds name, tab-bar-tab, mobile, CRLF, address; e.g. name A, mobile 123, address X
        // gives "A\t|\t123\r\nX". A null part appends the text "null".
        infoBuilder.append(items.get(holder.getLayoutPosition()).getName());
        infoBuilder.append("\t|\t");
        infoBuilder.append(items.get(holder.getLayoutPosition()).getMobile());
        infoBuilder.append("\r\n");
        infoBuilder.append(items.get(holder.getLayoutPosition()).getAddress());
        holder.tvInfo.setText(infoBuilder.toString());
        // TextUtils.equals accepts null, so a null flag takes the else branch.
        if (TextUtils.equals("0", items.get(holder.getLayoutPosition()).getFlag())) {
            holder.tvRedeemStatus.setText("投递码");
        } else {
            holder.tvRedeemStatus.setText("删除");
        }
    }

    /**
     * One click handler serves both the action label and the whole row, told apart by the view id.
     */
    public class HomeRecycleTabListVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_item_home_recycle_tab)
        public ImageView ivItem;
        @BindView(R.id.tv_title_item_home_recycle_tab)
        public TextView tvTitle;
        @BindView(R.id.tv_desc_item_home_recycle_tab)
        public TextView tvDesc;
        @BindView(R.id.tv_status_item_home_recycle_tab)
        public TextView tvStatus;
        @BindView(R.id.tv_info_item_home_recycle_tab)
        public TextView tvInfo;
        @BindView(R.id.tv_time_item_home_recycle_tab)
        public TextView tvTime;
        @BindView(R.id.tv_redeem_status_item_home_recycle_tab)
        public TextView tvRedeemStatus;


        public HomeRecycleTabListVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvRedeemStatus.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, neither the label click nor the row click does anything, and
            // the detail screen never opens.
            if (listener != null) {
                if (v.getId() == R.id.tv_redeem_status_item_home_recycle_tab) {
                    // As the label shows it: flag "0" is the delivery code (0), any other flag,
                    // null included, the delete label (1).
                    listener.onRedeem(TextUtils.equals("0", items.get(getLayoutPosition()).getFlag()) ? 0 : 1,items.get(getLayoutPosition()).getId());
                } else {
                    // 跳转到详情
                    ARouter.getInstance()
                            .build("/app/home_recycle_detail_activity")
                            .withString("item_id", items.get(getLayoutPosition()).getId())
                            .navigation();
                }
            }
        }
    }

    /**
     * type is 0 or 1 as chosen in onClick; id is the clicked record's getId().
     */
    public interface OnRedeemListener {
        void onRedeem(int type,String id);
    }
}
