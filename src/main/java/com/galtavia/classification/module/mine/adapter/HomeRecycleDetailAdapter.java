/*
 * Shows one recycling request as a top row of text details followed by one row per picture.
 * setDetail stores the ApplyDetail and its picture list. getItemCount and getItemViewType make
 * position 0 the top row and every later position a picture. Binding then fills the text fields
 * from detail, or loads picture n - 1 with Glide scoped to the given activity.
 */
package com.galtavia.classification.module.mine.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.address.bean.ApplyDetail;
import app.address.bean.PicInfo;
import app.image.GlideApp;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtavia.classification.R;

import java.util.List;

public class HomeRecycleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder picks the layout by these view types: 0xff is the top row, 0xfe a picture
     * row.
     */
    public final int TYPE_TOP = 0xff;
    public final int TYPE_IMAGE = 0xfe;

    /**
     * Glide requests are tied to this activity through GlideApp.withActivity.
     */
    public Activity activity;
    public ApplyDetail detail;
    /**
     * Holds the list from the last detail that had pictures. setDetail skips the assignment when
     * getDetailPics() is null, so an older list can remain here.
     */
    public List<PicInfo> images;

    public HomeRecycleDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setDetail(ApplyDetail detail) {
        this.detail = detail;
        // Example: for a detail without pictures, images is left unchanged and getItemCount
        // returns 1. Only the top row is shown, and images is never read.
        if (detail != null && detail.getDetailPics() != null) {
            images = detail.getDetailPics();
        }
    }

    @Override
    public int getItemCount() {
        if (detail == null) {
            return 0;
        }
        // the top item is shown even when the detail has no pictures
        return detail.getDetailPics() == null ? 1 : detail.getDetailPics().size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Chooses by holder class rather than position. Position 0 always gets the top holder
        // through getItemViewType.
        if (holder instanceof HomeRecycleDetailVH) {
            ((HomeRecycleDetailVH) holder).tvName.setText(detail.getName());
            ((HomeRecycleDetailVH) holder).tvTitle.setText(detail.getTitle());
            ((HomeRecycleDetailVH) holder).tvAddress.setText(TextUtils.concat(detail.getAddressDetail()
                    , detail.getAddress()));
            ((HomeRecycleDetailVH) holder).tvApTime.setText(detail.getUpdateTime());
            ((HomeRecycleDetailVH) holder).tvOrderTime.setText(detail.getTime());
            ((HomeRecycleDetailVH) holder).tvNote.setText(detail.getRemark());
            ((HomeRecycleDetailVH) holder).tvType.setText(detail.getType());
            ((HomeRecycleDetailVH) holder).tvPhone.setText(detail.getMobile());
            ((HomeRecycleDetailVH) holder).tvStatus.setText(detail.getFlag());
        } else if (holder instanceof HomeRecycleDetailImgVH) {
            // Picture rows map layout position n to images index n - 1. thumbnail(0.5f) shows a
            // half-size version while the full image loads, and the color_f3f3f3 resource fills
            // the view until then.
            GlideApp.withActivity(activity)
                    .load(images.get(holder.getLayoutPosition() - 1).getPicUrl())
                    .thumbnail(0.5f)
                    .placeholder(R.color.color_f3f3f3)
                    .into(((HomeRecycleDetailImgVH) holder).ivItem);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TYPE_TOP == viewType) {
            return new HomeRecycleDetailVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.content_home_recycle_detail_top, parent, false));
        }
        return new HomeRecycleDetailImgVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_home_recycle_detail_img, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Any position above 0 is a picture, and position 0 is the top row.
        if (position > 0) {
            return TYPE_IMAGE;
        }
        return TYPE_TOP;
    }

    public class HomeRecycleDetailVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_content_home_recycle_detail)
        public TextView tvTitle;
        @BindView(R.id.tv_name_content_home_recycle_detail)
        public TextView tvName;
        @BindView(R.id.tv_phone_content_home_recycle_detail)
        public TextView tvPhone;
        @BindView(R.id.tv_address_content_home_recycle_detail)
        public TextView tvAddress;
        @BindView(R.id.tv_type_content_home_recycle_detail)
        public TextView tvType;
        @BindView(R.id.tv_status_content_home_recycle_detail)
        public TextView tvStatus;
        @BindView(R.id.tv_ap_time_content_home_recycle_detail)
        public TextView tvApTime;
        @BindView(R.id.tv_order_time_content_home_recycle_detail)
        public TextView tvOrderTime;
        @BindView(R.id.tv_note_content_home_recycle_detail)
        public TextView tvNote;

        public HomeRecycleDetailVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class HomeRecycleDetailImgVH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_content_home_recycle_detail)
        public ImageView ivItem;

        public HomeRecycleDetailImgVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
