/*
 * Builds a four-column grid whose last child is always a fixed "+" cell. Taps on that cell go out
 * through Listener, and the caller answers by passing each uploaded picture to addImage, which
 * inserts a new cell just before the "+" and loads the picture into it. The images list and the
 * picture cells grow together in the same order, and getImagesUrl reads that list back as one
 * comma-joined string.
 */
package com.galtavia.classification.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.address.bean.UploadedImage;
import app.image.GlideApp;

import com.app.base.util.DensityUtil;
import com.galtavia.classification.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of uploaded pictures followed by an "add" cell. A tap on the add cell asks the listener
 * for another picture; each uploaded one comes back through addImage.
 */
public class ImgUploadView extends GridLayout implements View.OnClickListener {

    /**
     * Kept in insertion order; addImage appends to it and nothing here removes from it.
     */
    public final List<UploadedImage> images = new ArrayList<>();
    public final TextView addCell;
    public Listener listener;

    public ImgUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
        addCell = new TextView(context);
        addCell.setText("+");
        addCell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        addCell.setGravity(Gravity.CENTER);
        addCell.setBackgroundResource(R.drawable.bg_upload);
        addCell.setOnClickListener(this);
        // Added as the first child, and addImage relies on it staying the last one.
        addView(addCell, cellParams());
    }

    /**
     * Each call makes a fresh params object, since one LayoutParams can't be shared by several
     * children; a 72dp square with 4dp on every side takes 80dp of width, so the four columns need
     * 320dp.
     */
    private LayoutParams cellParams() {
        LayoutParams params = new LayoutParams();
        params.width = DensityUtil.dp2px(getContext(), 72f);
        params.height = params.width;
        int margin = DensityUtil.dp2px(getContext(), 4f);
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows the uploaded picture (its image_url) before the add cell and keeps its url. */
    public void addImage(UploadedImage info) {
        images.add(info);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index getChildCount() - 1 is the slot of the "+" cell, so the picture lands before it:
        // with two pictures shown there are 3 children, the new one goes to index 2 and "+" moves
        // to 3.
        addView(imageView, getChildCount() - 1, cellParams());
        // Shows the upload background until the picture from getImageUrl has loaded.
        GlideApp.withView(this).load(info.getImageUrl())
                .placeholder(R.drawable.bg_upload)
                .into(imageView);
    }

    /** The url of every uploaded picture, comma-joined; "" when there is none. */
    public String getImagesUrl() {
        List<String> urls = new ArrayList<>();
        for (UploadedImage info : images) {
            // Reads getUrl of each entry, not the getImageUrl used for display; two entries give
            // "u1,u2".
            urls.add(info.getUrl());
        }
        return TextUtils.join(",", urls);
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set do nothing.
        if (listener != null) {
            listener.onAddImageClick();
        }
    }

    public interface Listener {
        /** The user tapped the add cell. */
        void onAddImageClick();
    }
}
