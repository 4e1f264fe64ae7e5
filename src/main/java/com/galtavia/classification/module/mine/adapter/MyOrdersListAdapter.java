/*
 * Lists exchanged goods orders, one row each, with a rounded product image, name, remark, status,
 * price, an address line and a fixed count text. Data arrives through setOrders and grows through
 * addOrders. Rows take no clicks.
 */
package com.galtavia.classification.module.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.image.GlideApp;
import app.address.bean.GoodsInfo;

import com.galtavia.classification.R;

import java.util.List;

public class MyOrdersListAdapter extends RecyclerView.Adapter<MyOrdersListAdapter.MyOrderListVH> {

    /**
     * Null until setOrders; getItemCount then reports zero rows.
     */
    public List<GoodsInfo> orders;

    /**
     * Appends into the list given to setOrders, so that list must support addAll. It is a no-op
     * when either list is null. 4 existing plus 2 more notifies rows 4 and 5.
     */
    public void addOrders(List<GoodsInfo> moreOrders) {
        if (null != orders && moreOrders != null) {
            int start = orders.size();
            orders.addAll(moreOrders);
            notifyItemRangeInserted(start, moreOrders.size());
        }
    }

    /**
     * Replaces the reference without notifying; the caller has to tell the adapter before the view
     * changes.
     */
    public void setOrders(List<GoodsInfo> orders) {
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @NonNull
    @Override
    public MyOrderListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyOrderListVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orders, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderListVH holder, int position) {
        // String.concat throws NullPointerException when its argument is null, so a null exchange
        // number, price or status text fails the bind.
        holder.tvAddress.setText("兑换地址：".concat(orders.get(holder.getLayoutPosition()).getExchangeNum()));
        holder.tvName.setText(orders.get(holder.getLayoutPosition()).getGoodsName());
        holder.tvDesc.setText(orders.get(holder.getLayoutPosition()).getGoodsRemark());
        // Fixed text; the count shown is one for every order whatever the data holds.
        holder.tvRedeemNum.setText("兑换1件");
        holder.tvPrice.setText("积分数量：".concat(orders.get(holder.getLayoutPosition()).getPrice()));
        holder.tvStatus.setText("状态：".concat(orders.get(holder.getLayoutPosition()).getStatusText()));
        // RoundedCorners(10) rounds by 10 pixels, and thumbnail(0.5f) first shows a half-size
        // version of the same image.
        GlideApp.getRequestManager(holder.itemView.getContext())
                .load(orders.get(holder.getLayoutPosition()).getGoodsPic())
                .transform(new RoundedCorners(10))
                .thumbnail(0.5f)
                .into(holder.ivItem);
    }

    /**
     * Holds the row views only; no listener is attached, so rows do not react to taps.
     */
    public class MyOrderListVH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img_item_order_list)
        public ImageView ivItem;
        @BindView(R.id.tv_name_item_order_list)
        public TextView tvName;
        @BindView(R.id.tv_desc_item_order_list)
        public TextView tvDesc;
        @BindView(R.id.tv_status_item_orders_list)
        public TextView tvStatus;
        @BindView(R.id.tv_redeem_num_item_orders_list)
        public TextView tvRedeemNum;
        @BindView(R.id.tv_price_item_orders_list)
        public TextView tvPrice;
        @BindView(R.id.tv_address_item_orders_list)
        public TextView tvAddress;

        public MyOrderListVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
