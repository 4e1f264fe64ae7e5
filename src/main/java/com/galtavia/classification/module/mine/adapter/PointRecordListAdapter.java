/*
 * Shows one points record as a header row with the total, followed by one row per entry. Position
 * 0 is always the header and entry i sits at position i + 1. getItemViewType picks the holder type
 * that onCreateViewHolder builds and onBindViewHolder casts to.
 */
package com.galtavia.classification.module.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.address.bean.IntegralInfo;

import com.galtavia.classification.R;

public class PointRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only needs to differ from 0, the type the base class returns for every other row.
     */
    public final int headerViewType = 0xff;

    public IntegralInfo record;

    public void setRecord(IntegralInfo record) {
        this.record = record;
    }

    /**
     * With no record there are no rows at all, not even the header; with 3 entries the list has 4
     * rows.
     */
    @Override
    public int getItemCount() {
        // one extra row for the header
        return record == null ? 0 : record.getItems().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerViewType;
        }
        // The base implementation returns 0, which onCreateViewHolder turns into an entry row.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header shows "0" when no record is set, otherwise the record's total.
        if (position == 0) {
            if (record == null) {
                ((PointRecordListHeaderVH) holder).tvPoint.setText("0");
            } else {
                ((PointRecordListHeaderVH) holder).tvPoint.setText(record.getIntegral());
            }
        } else {
            ((PointRecordListVH) holder).tvPoint.setText(record.getItems().get(holder.getLayoutPosition() - 1).getPoint());
            ((PointRecordListVH) holder).tvTime.setText(record.getItems().get(holder.getLayoutPosition() - 1).getTime());
            ((PointRecordListVH) holder).tvTitle.setText(record.getItems().get(holder.getLayoutPosition() - 1).getTitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the header value builds an entry row, so the casts in
        // onBindViewHolder match.
        if (headerViewType == viewType) {
            return new PointRecordListHeaderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_record_header, parent, false));
        }
        return new PointRecordListVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_record, parent, false));
    }

    /**
     * Entry row; bound from record entry at layout position minus one, e.g. row 1 shows entry 0.
     */
    public class PointRecordListVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_point_item_point_record)
        public TextView tvPoint;
        @BindView(R.id.tv_time_item_point_record)
        public TextView tvTime;
        @BindView(R.id.tv_title_item_point_record)
        public TextView tvTitle;

        public PointRecordListVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row holding only the total points text.
     */
    public class PointRecordListHeaderVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_point_item_point_record_header)
        public TextView tvPoint;

        public PointRecordListHeaderVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
