/*
 * Displays a list of addresses as rows, each showing an address's name and address text. The list
 * arrives through setItems and is held by reference, with no copy, so callers notify the adapter
 * of changes themselves. Each row holder binds its views through ButterKnife when it is created.
 */
package com.galtavia.classification.module.deliverypoint.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.address.model.Address;

import com.galtavia.classification.R;

import java.util.List;

public class DeliveryPointListAdapter extends RecyclerView.Adapter<DeliveryPointListAdapter.DeliveryPointListVH> {
    /**
     * Null until setItems runs. getItemCount reports 0 in that case, so no row is bound before a
     * list is set.
     */
    public List<Address> items;

    @NonNull
    @Override
    public DeliveryPointListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeliveryPointListVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_point, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryPointListVH holder, int position) {

        // Looks up the item by the holder's layout position and reads it once for each of the two
        // text views.
        holder.tvName.setText(items.get(holder.getLayoutPosition()).getName());
        holder.tvAddress.setText(items.get(holder.getLayoutPosition()).getAddress());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class DeliveryPointListVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_point_name_item_delivery_point)
        public TextView tvName;
        @BindView(R.id.tv_address_delivery_item_delivery_point)
        public TextView tvAddress;
        @BindView(R.id.btn_go_there_item_delivery_point)
        public Button btnGoThere;
        public DeliveryPointListVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItems(List<Address> items) {
        this.items = items;
    }
}
