/*
 * Lists contribution records under a header row that shows the total. setSummary stores a
 * ContributionInfo. getItemCount and getItemViewType make position 0 the header and positions 1
 * onward the records. onCreateViewHolder and onBindViewHolder follow that split to pick the holder
 * class and the data, reading record n at list index n - 1.
 */
package com.galtavia.classification.module.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.address.bean.ContributionInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtavia.classification.R;

public class DeliveryRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the header. Other rows use the base adapter's default type, 0, so the two never
     * collide.
     */
    public final int TYPE_HEADER = 0xff;
    public ContributionInfo summary;

    /**
     * Only stores the reference; no notify is sent from here.
     */
    public void setSummary(ContributionInfo summary) {
        this.summary = summary;
    }

    @Override
    public int getItemCount() {
        // one extra row for the header with the total points
        return summary == null ? 0 : summary.getList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three records the count is 4. Position 0 is the header, and positions 1 to
        // 3 are the records.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header shows the summary count. Record rows subtract 1 from the layout position
        // because row 0 is taken by the header.
        if (position == 0) {
            if (summary == null) {
                ((DeliveryRecordListHeaderVH) holder).tvTotalPoint.setText("0");
            } else {
                ((DeliveryRecordListHeaderVH) holder).tvTotalPoint.setText(summary.getCount());
            }
        } else {
            ((DeliveryRecordListVH) holder).tvPoint.setText(summary.getList().get(holder.getLayoutPosition() - 1).getPoint());
            ((DeliveryRecordListVH) holder).tvTime.setText(summary.getList().get(holder.getLayoutPosition() - 1).getTime());
            ((DeliveryRecordListVH) holder).tvTitle.setText(summary.getList().get(holder.getLayoutPosition() - 1).getTitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Chooses on view type, not position, so it stays consistent with getItemViewType.
        if (TYPE_HEADER == viewType) {
            return new DeliveryRecordListHeaderVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_delivery_record_header, parent, false));
        }
        return new DeliveryRecordListVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_delivery_record, parent, false));
    }

    public class DeliveryRecordListHeaderVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_point_item_delivery_record_header)
        public TextView tvTotalPoint;

        public DeliveryRecordListHeaderVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class DeliveryRecordListVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_point_item_delivery_record)
        public TextView tvPoint;
        @BindView(R.id.tv_title_item_delivery_record)
        public TextView tvTitle;
        @BindView(R.id.tv_time_item_delivery_record)
        public TextView tvTime;

        public DeliveryRecordListVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
