/*
 * Supplies the banner widget with an image loader that fetches each slide through Glide, showing a
 * light placeholder color and a half-size thumbnail first.
 */
package com.galtavia.classification.glidemodule;

import android.content.Context;
import android.widget.ImageView;

import app.goods.model.GoodsImage;
import app.image.GlideApp;

import com.galtavia.classification.R;
import com.youth.banner.loader.ImageLoader;

public class BannerLoadModule extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A GoodsImage is unwrapped to its image URL; any other path object is handed to Glide's
        // load as it is.
        if (path instanceof GoodsImage) {
            GlideApp.getRequestManager(context)
                    .load(((GoodsImage) path).getImageUrl())
                    .placeholder(R.color.color_f3f3f3)
                    .thumbnail(0.5f)
                    .into(imageView);
        } else {
            GlideApp.getRequestManager(context)
                    .load(path)
                    .placeholder(R.color.color_f3f3f3)
                    .thumbnail(0.5f)
                    .into(imageView);
        }
    }
}
