/*
 * Provides a banner image loader for ad and flag items. Each page's ImageView gets 60dp of padding
 * on the left and right, and the image is loaded through Glide with rounded corners, a light
 * placeholder color and a half-size thumbnail. The banner widget calls createImageView to build
 * each page and displayImage to fill it.
 */
package com.galtavia.classification.glidemodule;

import android.content.Context;
import android.widget.ImageView;

import com.app.base.util.DensityUtil;
import app.classification.model.AdItem;
import app.classification.model.FlagItem;
import app.image.GlideApp;

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import com.galtavia.classification.R;
import com.youth.banner.loader.ImageLoader;

public class RoundedBannerLoadModule extends ImageLoader {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Padding is converted from dp to pixels so the side gap keeps the same physical width on
        // every screen density; top and bottom padding stay 0.
        imageView.setPadding(DensityUtil.dp2px(context, 60f), 0,
                DensityUtil.dp2px(context, 60f), 0);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Only AdItem and FlagItem are loaded; for any other path type the ImageView is left
        // unchanged.
        if (path instanceof AdItem) {
            GlideApp.getRequestManager(context)
                    .load(((AdItem) path).getPic())
                    .placeholder(R.color.color_f3f3f3)
                    .transform(new GranularRoundedCorners(20, 20, 20, 20))
                    .thumbnail(0.5f)
                    .into(imageView);
        } else if (path instanceof FlagItem) {
            GlideApp.getRequestManager(context)
                    .load(((FlagItem) path).getImageUrl())
                    .placeholder(R.color.color_f3f3f3)
                    .transform(new GranularRoundedCorners(20, 20, 20, 20))
                    .thumbnail(0.5f)
                    .into(imageView);
        }
    }
}
