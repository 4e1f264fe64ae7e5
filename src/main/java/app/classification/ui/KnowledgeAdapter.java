/*
 * Shows one ClassifyData as a RecyclerView list: row 0 is a banner header built from the flag
 * list, and each later row is one article, so row n shows article n - 1. setData replaces the data
 * without a notify call, while appendArticles grows the same article list and announces only the
 * new rows. Tapping a row or its button opens the article's url through an ARouter route.
 */
package app.classification.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.classification.model.Article;
import app.classification.model.ClassifyData;
import app.image.GlideApp;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galtavia.base_module.R;
import com.galtavia.classification.glidemodule.RoundedBannerLoadModule;
import com.youth.banner.Banner;

import java.util.List;

public class KnowledgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the view holders; onClick reads the article list from it at tap time.
     */
    public ClassifyData data;

    public List<String> bannerTitles;

    /**
     * Passed to GlideApp.withFragment for each article image load.
     */
    public Fragment fragment;

    public KnowledgeAdapter(Fragment fragment) {
        this.fragment = fragment;
    }


    public void setBannerTitles(List<String> bannerTitles) {
        this.bannerTitles = bannerTitles;
    }

    @Override
    public int getItemCount() {
        // No data means no rows at all, not even the banner.
        if (data == null) {
            return 0;
        }
        int size = 0;
        // Without an article list the count stays 0, so the banner is hidden too. Example: 4
        // articles give 5 rows.
        if (data.getArticleList() != null) {
            // one extra row for the banner header
            size = data.getArticleList().size() + 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 gets type 1 for the banner; other rows keep the base class default of 0, which
        // onCreateViewHolder maps to the article layout.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Row 0 always holds a BannerViewHolder, because type 1 is paired with it in
        // onCreateViewHolder.
        if (position == 0) {
            if (data.getFlagList() != null) {
                BannerViewHolder headViewHolder = (BannerViewHolder) holder;
                headViewHolder.banner.setBannerStyle(5);
                headViewHolder.banner.setIndicatorGravity(7);
                headViewHolder.banner.setImages(data.getFlagList());
                headViewHolder.banner.setImageLoader(new RoundedBannerLoadModule());
                // bannerTitles apply only if they were set before this bind. setBannerTitles does not
                // trigger a rebind by itself.
                if (bannerTitles != null) {
                    headViewHolder.banner.setBannerTitles(bannerTitles);
                }
                headViewHolder.banner.start();
            }
        } else {
            ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
            List<Article> articles = data.getArticleList();
            // Layout position minus one skips the banner row; row 3 reads article index 2.
            viewHolder.title.setText(articles.get(viewHolder.getLayoutPosition() - 1).getTitle());
            viewHolder.description.setText(articles.get(viewHolder.getLayoutPosition() - 1).getDescription());
            viewHolder.time.setText(articles.get(viewHolder.getLayoutPosition() - 1).getCreateTime());
            // The placeholder color shows until the picture loads, and the image is drawn with
            // corners of radius 20.
            GlideApp.withFragment(fragment).load(articles.get(viewHolder.getLayoutPosition() - 1).getPic())
                    .placeholder(R.color.color_f3f3f3)
                    .transform(new RoundedCorners(20))
                    .into(viewHolder.image);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (1 == viewType) {
            return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.galtavia.classification.R.layout.item_banner_head, parent, false));
        }
        return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.galtavia.classification.R.layout.item_knowledge, parent, false));
    }

    public void setData(ClassifyData data) {
        this.data = data;
    }

    public void appendArticles(List<Article> articles) {
        // Nothing is appended until setData has supplied an article list, and a null page is
        // ignored.
        if (data == null || data.getArticleList() == null || articles == null) {
            return;
        }
        // Read before the add so it includes the banner row: with 5 articles it is 6, the position
        // of the first new article.
        int start = getItemCount();
        data.getArticleList().addAll(articles);
        // Only the new rows are announced, so existing rows, banner included, are not rebound.
        notifyItemRangeInserted(start, articles.size());
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public Banner banner;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(com.galtavia.classification.R.id.banner_item_head);
        }
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView image;

        public TextView title;

        public TextView description;

        public TextView time;

        public Button button;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(com.galtavia.classification.R.id.iv_item_knowledge);
            title = itemView.findViewById(com.galtavia.classification.R.id.tv_title_item_knowledge);
            time = itemView.findViewById(com.galtavia.classification.R.id.tv_time_item_knowledge);
            description = itemView.findViewById(com.galtavia.classification.R.id.tv_desc_item_knowledge);
            button = itemView.findViewById(com.galtavia.classification.R.id.btn_check_item_knowledge);
            // The whole row and its button share this listener, so either one opens the article.
            button.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Position minus one picks the article as in binding; a null entry opens nothing.
            if (data.getArticleList() != null && data.getArticleList().get(getLayoutPosition() - 1) != null) {
                ARouter.getInstance().build("/app/web_activity")
                        .withInt("content_type", 254)
                        .withString("content_url", data.getArticleList().get(getLayoutPosition() - 1).getUrl())
                        .navigation();
            }
        }
    }
}
