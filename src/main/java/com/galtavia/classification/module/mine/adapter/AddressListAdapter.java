/*
 * Shows a list of AddressDetail rows, each with a name, a phone number and a detailed-address line
 * built from two address parts. setAddresses hands in the list and setListener hands in the
 * listener. Each holder wires its edit and set-default buttons at creation time; a click passes
 * the address id of the row the holder currently shows. The constructor flag fixes whether the
 * set-default button is made visible.
 */
package com.galtavia.classification.module.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.address.bean.AddressDetail;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtavia.classification.R;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressListVH> {

    /**
     * Null until setAddresses is called, and getItemCount reports zero while it is null.
     */
    public List<AddressDetail> addresses;
    public boolean showDefaultButton;
    public OnAddressActionListener listener;

    public AddressListAdapter(boolean showDefaultButton) {
        this.showDefaultButton = showDefaultButton;
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    /**
     * Only swaps the reference and sends no notify. Rows already on screen keep their old data
     * until RecyclerView is told the data changed.
     */
    public void setAddresses(List<AddressDetail> addresses) {
        this.addresses = addresses;
    }

    @NonNull
    @Override
    public AddressListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressListVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address_list, parent, false));
    }

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AddressListVH holder, int position) {
        holder.tvName.setText(addresses.get(holder.getLayoutPosition()).getName());
        // Example: with address text "A" and address "B", the row reads 详细地址：AB. The label comes
        // first, then the two parts with no separator.
        holder.tvAddress.setText(TextUtils.concat(TextUtils.concat("详细地址：", addresses.get(holder.getLayoutPosition()).getAddressText()), addresses.get(holder.getLayoutPosition()).getAddress()));
        holder.tvPhone.setText(addresses.get(holder.getLayoutPosition()).getMobile());
    }

    public interface OnAddressActionListener {
        void onEditClick(String addressId);

        void onSetDefaultClick(String addressId);
    }

    public class AddressListVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_fragment_address)
        public TextView tvName;
        @BindView(R.id.tv_phone_fragment_address)
        public TextView tvPhone;
        @BindView(R.id.btn_edit_fragment_address)
        public Button btnEdit;
        @BindView(R.id.btn_set_default_fragment_address)
        public Button btnSetDefault;
        @BindView(R.id.tv_address_fragment_address)
        public TextView tvAddress;

        public AddressListVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This only ever shows the button. When the flag is false, the button keeps whatever
            // visibility the layout gives it.
            if (showDefaultButton) {
                btnSetDefault.setVisibility(View.VISIBLE);
            }
            // click handlers are only attached when a listener was set before the holder was created
            if (listener != null) {
                btnEdit.setOnClickListener(v -> listener.onEditClick(addresses.get(getLayoutPosition()).getAddressId()));
                btnSetDefault.setOnClickListener(v -> listener.onSetDefaultClick(addresses.get(getLayoutPosition()).getAddressId()));
            }
        }
    }
}
