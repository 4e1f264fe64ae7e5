/*
 * Lays out a list with one header row, one row per account and one footer row. setData stores the
 * relation info and takes its children as the account list. getItemCount and getItemViewType then
 * map positions to rows, and onBindViewHolder fills the header from the self and host entries and
 * each account row from its account. The header's button reports clicks through the listener set
 * by setListener. Nothing is bound while data is null.
 */
package app.home.binding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.address.bean.Account;
import app.address.bean.RelationInfo;

import com.galtavia.classification.R;

import java.util.List;

public class HomeBindingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The three type values only need to differ from each other, since onCreateViewHolder compares
     * viewType against them.
     */
    public final int TYPE_HEADER = 0xff;
    public final int TYPE_FOOTER = 0xfe;
    public final int TYPE_ITEM = 0xfd;


    /**
     * These fields are public and can be set directly or through setData. accounts may be null,
     * which getItemCount and getItemViewType treat as an empty list.
     */
    public RelationInfo data;
    public List<Account> accounts;
    public AccountClickListener listener;

    public interface AccountClickListener {
        void onMainButtonClick();
    }

    @Override
    public int getItemCount() {
        // Header and footer are always counted, so a null list gives 2 rows and three accounts
        // give 5.
        return accounts == null ? 2 : accounts.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (accounts == null || position > accounts.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (data != null) {
            if (holder instanceof HeaderHolder) {
                HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.mineNickName.setText(data.getSelf().getNickName());
                headerHolder.mineAccountNum.setText("我的账号：" + data.getSelf().getAccountNum());
                app.image.GlideApp.getRequestManager(holder.itemView.getContext())
                        .load(data.getSelf().getAvatar())
                        .thumbnail(0.5f)
                        .placeholder(com.galtavia.base_module.R.color.color_f3f3f3)
                        .circleCrop()
                        .into(headerHolder.mineAvatar);
                // The host block is filled only when the host has a non-empty account number, and
                // then the button is hidden. Otherwise the header's host views and button are left
                // as they are.
                if (!TextUtils.isEmpty(data.getHost().getAccountNum())) {
                    headerHolder.mainNickName.setText(data.getHost().getNickName());
                    headerHolder.mainAccountNum.setText("账号：" + data.getHost().getAccountNum());
                    app.image.GlideApp.getRequestManager(holder.itemView.getContext())
                            .load(data.getHost().getAvatar())
                            .thumbnail(0.5f)
                            .placeholder(com.galtavia.base_module.R.color.color_f3f3f3)
                            .circleCrop()
                            .into(headerHolder.mainAvatar);
                    headerHolder.mainButton.setVisibility(View.GONE);
                }

            } else if (holder instanceof ItemHolder) {
                if (accounts != null && accounts.size() > 0) {
                    ItemHolder itemHolder = (ItemHolder) holder;
                    // Row positions are shifted by one for the header, so layout position 1 reads
                    // accounts.get(0).
                    itemHolder.accountNum.setText("账号："+accounts.get(holder.getLayoutPosition() - 1).getAccountNum());
                    itemHolder.nickName.setText(accounts.get(holder.getLayoutPosition() - 1).getNickName());
                    app.image.GlideApp.getRequestManager(holder.itemView.getContext())
                            .load(accounts.get(holder.getLayoutPosition() - 1).getAvatar())
                            .thumbnail(0.5f)
                            .placeholder(com.galtavia.base_module.R.color.color_f3f3f3)
                            .circleCrop()
                            .into(itemHolder.avatar);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TYPE_HEADER == viewType) {
            return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_home_binding_head, parent, false));
        } else if (TYPE_FOOTER == viewType) {
            return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_home_binding_footer, parent, false));
        } else {
            // Any view type other than header or footer gets an account row.
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_binding, parent, false));
        }
    }

    /**
     * data must be non-null, since getChildren is called on it. Nothing here notifies the
     * RecyclerView of the change.
     */
    public void setData(RelationInfo data) {
        this.data = data;
        this.accounts = data.getChildren();
    }

    public void setListener(AccountClickListener l){
        this.listener = l;
    }

    public class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView mineAvatar;
        public ImageView mainAvatar;

        public TextView mineNickName;
        public TextView mineAccountNum;

        public TextView mainNickName;
        public TextView mainAccountNum;

        public Button mainButton;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            mineAvatar = itemView.findViewById(R.id.iv_mine_avatar_fragment_home_binding);
            mineNickName = itemView.findViewById(R.id.tv_mine_nick_name_fragment_home_binding);
            mineAccountNum = itemView.findViewById(R.id.tv_mine_account_num_fragment_home_binding);
            mainAvatar = itemView.findViewById(R.id.iv_main_account_avatar_fragment_home_binding);
            mainNickName = itemView.findViewById(R.id.tv_main_nick_name_main_account_fragment_home_binding);
            mainAccountNum = itemView.findViewById(R.id.tv_main_account_num_fragment_home_binding);
            mainButton = itemView.findViewById(R.id.btn_main_binding_fragment_home_binding);
            // The holder is its own click handler, so clicks on the button reach onClick below.
            mainButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Clicks before setListener is called, or after it is given null, are dropped.
            if(listener != null) {
                listener.onMainButtonClick();
            }
        }
    }

    /**
     * The footer row binds no data; its content comes entirely from its layout.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the views of one account row, filled in onBindViewHolder from accounts at layout
     * position minus one.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nickName, accountNum;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_sub_account_avatar_fragment_home_binding);
            nickName = itemView.findViewById(R.id.tv_sub_nick_name_fragment_home_binding);
            accountNum = itemView.findViewById(R.id.tv_sub_account_num_fragment_home_binding);
        }
    }

}
