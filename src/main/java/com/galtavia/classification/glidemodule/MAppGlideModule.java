/*
 * Configures the app-wide Glide setup, lowering Glide's log output to errors only and turning off
 * manifest scanning so that only annotated modules like this one are used.
 */
package com.galtavia.classification.glidemodule;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 配置Glide日志输出级别
        builder.setLogLevel(Log.ERROR);
        super.applyOptions(context, builder);
    }

    // 是否开启解析AndroidManifest.xml用来配置GlideModule
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
