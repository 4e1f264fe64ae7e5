/*
 * Recycler adapter that shows a list of Goods as rows with a name, remark, price, stock and image,
 * with the image loaded through Glide scoped to the hosting fragment. setItems supplies the list,
 * and addItems appends to it and notifies only the inserted range. Each row's view holder binds
 * its views with ButterKnife. A tap on the row or on its redeem button routes to the goods detail
 * screen with the tapped item's id.
 */
package com.galtavia.classification.module.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.image.GlideApp;
import app.classification.model.Goods;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;

import java.util.List;

public class MallGoodsListAdapter extends RecyclerView.Adapter<MallGoodsListAdapter.MallGoodsListVH> {

    /**
     * Held by reference, not copied, and addItems appends into this same list, so the list passed
     * to setItems must accept addAll.
     */
    public List<Goods> items;
    public Fragment fragment;

    /**
     * Only swaps the reference; no change notification is sent here.
     */
    public void setItems(List<Goods> items) {
        this.items = items;
    }

    public MallGoodsListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        return items == null ? 0 : items.size();
    }

    public void addItems(List<Goods> goods) {
        // If either list is null, the call is ignored.
        if (null != items && null != goods) {
            // With 5 existing items and 3 new ones, start is 5 and rows 5 to 7 are announced as
            // inserted.
            int start = items.size();
            items.addAll(goods);
            notifyItemRangeInserted(start, goods.size());
        }
    }

    @NonNull
    @Override
    public MallGoodsListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new MallGoodsListVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MallGoodsListVH holder, int position) {
        // Reads by the holder's layout position rather than the position argument, and every field
        // below comes from that same Goods entry.
        holder.tvName.setText(items.get(holder.getLayoutPosition()).getName());
        holder.tvDesc.setText(items.get(holder.getLayoutPosition()).getRemark());
        // Price and stock are each shown after a fixed label prefix.
        holder.tvPrice.setText("所需积分：".concat(items.get(holder.getLayoutPosition()).getPrice()));
        holder.tvStock.setText("库存：".concat(items.get(holder.getLayoutPosition()).getStock()));
        // A half-size thumbnail shows first, corners are rounded by 10, and a flat color fills the
        // view until the image arrives.
        GlideApp.withFragment(fragment).load(items.get(holder.getLayoutPosition()).getPic()).thumbnail(0.5f).transform(new RoundedCorners(10)).placeholder(R.color.color_f3f3f3).into(holder.ivItem);
    }

    public class MallGoodsListVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name_item_goods_list)
        public TextView tvName;
        @BindView(R.id.tv_desc_item_goods_list)
        public TextView tvDesc;
        @BindView(R.id.tv_price_item_goods_list)
        public TextView tvPrice;
        @BindView(R.id.tv_stock_item_goods_list)
        public TextView tvStock;
        @BindView(R.id.iv_img_item_goods_list)
        public ImageView ivItem;
        @BindView(R.id.btn_redeem_item_goods_list)
        public Button btnRedeem;

        public MallGoodsListVH(@NonNull View itemView) {
            super(itemView);
            // Binding must run before the listeners are set, because btnRedeem is null until then.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            btnRedeem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row and the redeem button share this handler, so both open the detail screen
            // with the id of the item at the current layout position.
            ARouter.getInstance().build("/app/goods_detail_activity").withString("goods_id", items.get(getLayoutPosition()).getId()).navigation();
        }
    }
}
