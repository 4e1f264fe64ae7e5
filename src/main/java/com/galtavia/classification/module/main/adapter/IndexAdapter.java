/*
 * Feeds a grid: position 0 is one full-width header with an image banner and shortcut buttons, and
 * each later position is a news row showing newsItems at the position minus one. setData stores
 * both lists, and nothing is shown until banners is non-null. Header button clicks go to an
 * OnViewClickListener set from outside, and tapping a news row opens the web route with that
 * item's URL. The span lookup installed on attach reads getItemViewType so the header gets two
 * spans.
 */
package com.galtavia.classification.module.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.classification.model.AdItem;
import app.classification.model.NewsItem;
import app.image.GlideApp;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galtavia.classification.R;
import com.galtavia.classification.glidemodule.RoundedBannerLoadModule;
import com.youth.banner.Banner;

import java.util.List;

public class IndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AdItem> banners;
    public List<NewsItem> newsItems;
    public Fragment fragment;
    public OnViewClickListener clickListener;
    /**
     * Any value other than 0 would work here, since getItemViewType returns 0 only for position 0.
     */
    public final int newsViewType = 255;

    public void setOnViewClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public IndexAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives view type 0 (the header); every positive position gives newsViewType.
        // For example, position 3 gives 255.
        return position > 0 ? newsViewType : position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == newsViewType) {
            return new IndexItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_news, parent, false));
        } else {
            return new IndexContentVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_fragment_index, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The rounded image loader is set before setImages and start so the images use it. When
        // banners is null, start is still called but no images are passed.
        if (position == 0) { //Banner
            Banner banner = ((IndexContentVH) holder).bannerFragmentIndex;
            //圆角
            banner.setImageLoader(new RoundedBannerLoadModule());
            if (banners != null) {
                banner.setImages(banners);
            }
            banner.start();
        } else { //新闻列表
            IndexItemVH viewHolder = (IndexItemVH) holder;
            // Shifted by one because the header takes layout position 0: layout position 1 shows
            // newsItems.get(0).
            viewHolder.tvItemTitle.setText(newsItems.get(viewHolder.getLayoutPosition() - 1).getTitle());
            viewHolder.tvItemDesc.setText(newsItems.get(viewHolder.getLayoutPosition() - 1).getDescription());
            // The Glide request is tied to the fragment's lifecycle. It shows a flat color
            // placeholder, rounds corners by 20 pixels and loads a half-size thumbnail first.
            GlideApp.withFragment(fragment)
                    .load(newsItems.get(viewHolder.getLayoutPosition() - 1).getPic())
                    .placeholder(R.color.color_f3f3f3)
                    .transform(new RoundedCorners(20))
                    .thumbnail(0.5f)
                    .into(viewHolder.ivItemNews);
        }
    }

    @Override
    public int getItemCount() {
        // A null banners list hides everything, news included. With banners set, null news gives
        // only the header, and four news items give a count of 5.
        if (banners == null) {
            return 0;
        }
        //因为要显示banner
        return newsItems != null ? newsItems.size() + 1 : 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The RecyclerView must use a GridLayoutManager; any other manager fails this cast.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (null != layoutManager && recyclerView.getAdapter() != null) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType  = recyclerView.getAdapter().getItemViewType(position);
                    // The header spans 2 and each news row spans 1, so with a span count of 2 the
                    // header fills a whole row above the news rows.
                    if(viewType == 0) { //Banner
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    /**
     * No change is signalled here, so the list refreshes only when the caller notifies the
     * adapter.
     */
    public void setData(List<AdItem> banners, List<NewsItem> newsItems) {
        this.banners = banners;
        this.newsItems = newsItems;
    }

    /**
     * All seven header buttons share this one click handler, which passes the clicked view on;
     * receivers tell the buttons apart by view id.
     */
    public class IndexContentVH extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.banner_fragment_index)
        public Banner bannerFragmentIndex;

        @BindView(R.id.btn_scan_code_fragment_index)
        public Button btnScanCode;
        @BindView(R.id.btn_nearby_delivery_point_fragment_index)
        public Button btnNearbyDelivery;
        @BindView(R.id.btn_home_recycle_fragment_index)
        public Button btnHomeRecycle;

        @BindView(R.id.btn_user_bounty_fragment_index)
        public ImageButton btnUserBounty;
        @BindView(R.id.btn_redeem_fragment_index)
        public ImageButton btnRedeem;
        @BindView(R.id.btn_total_delivery_fragment_index)
        public ImageButton btnTotalDelivery;
        @BindView(R.id.btn_news_more_fragment_index)
        public ImageButton btnNewsMore;

        public IndexContentVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            btnScanCode.setOnClickListener(this);
            btnNearbyDelivery.setOnClickListener(this);
            btnHomeRecycle.setOnClickListener(this);
            btnUserBounty.setOnClickListener(this);
            btnRedeem.setOnClickListener(this);
            btnTotalDelivery.setOnClickListener(this);
            btnNewsMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are dropped while no listener is set.
            if (clickListener != null) {
                clickListener.onViewClick(view);
            }
        }
    }

    public class IndexItemVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_item_index_news)
        public TextView tvItemTitle;
        @BindView(R.id.tv_desc_item_index_news)
        public TextView tvItemDesc;
        @BindView(R.id.iv_item_index_news)
        public ImageView ivItemNews;

        public IndexItemVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The position is read when the row is tapped, so a recycled holder opens the URL of
            // the item it currently shows, newsItems at layout position minus one.
            itemView.setOnClickListener(view -> {
                //超链接Title 跳转H5
                ARouter.getInstance()
                        .build("/app/web_activity")
                        .withInt("content_type", 254)
                        .withString("content_url", newsItems.get(getLayoutPosition() - 1).getUrl())
                        .navigation();
            });
        }
    }

    /**
     * Gets the clicked header button; the view's id tells which button was clicked.
     */
    public interface OnViewClickListener {
        void onViewClick(View view);
    }
}
