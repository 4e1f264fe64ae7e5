/*
 * Lists categories as selectable regions, each row showing the category name. Regions come in
 * through setRegions and are held by reference. A click on a row reports that category's id and
 * name to the RegionSelectListener. The click handler is attached while the row holder is being
 * created, so setListener has to be called before the list first creates its rows.
 */
package com.galtavia.classification.module.goods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.goods.model.Category;

import com.galtavia.classification.R;

import java.util.List;

public class GoodsRegionRvAdapter extends RecyclerView.Adapter<GoodsRegionRvAdapter.GoodsRegionVH> {

    public List<Category> regions;

    public RegionSelectListener listener;

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so onBindViewHolder is not reached before setRegions supplies
        // a list.
        return regions == null ? 0 : regions.size();
    }

    @NonNull
    @Override
    public GoodsRegionRvAdapter.GoodsRegionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsRegionVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_region, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsRegionVH holder, int position) {

        holder.tvName.setText(regions.get(holder.getLayoutPosition()).getName());
    }

    public void setRegions(List<Category> regions) {
        this.regions = regions;
    }

    public class GoodsRegionVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_item_goods_region)
        public TextView tvName;

        public GoodsRegionVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Checked once here. A row created while no listener was set stays without a click
            // handler even after setListener.
            if (listener != null) {
                itemView.setOnClickListener(v -> {
                    // The position is read at click time, so the id and name match the row's
                    // current place in the list.
                    listener.onRegionSelected(regions.get(getLayoutPosition()).getId(), regions.get(getLayoutPosition()).getName());
                });
            }
        }
    }

    public void setListener(RegionSelectListener listener) {
        this.listener = listener;
    }

    public interface RegionSelectListener {
        void onRegionSelected(String id, String name);
    }
}
