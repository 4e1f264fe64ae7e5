/*
 * Subclass of Glide's RequestBuilder whose overrides only narrow the return type, so chains such
 * as placeholder, circleCrop, transform and thumbnail keep returning ImageRequest. Each override
 * calls the Glide method and casts the result. ImageRequestManager.as builds instances through the
 * package-private constructor.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;

/**
 * Glide 单个请求的构建器，方法返回自身类型以便链式调用。
 */
public class ImageRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

  ImageRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    // The cast relies on the superclass returning this builder or a copy of the same class; a
    // result of any other class would throw ClassCastException here.
    return (ImageRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequest<TranscodeType> circleCrop() {
    return (ImageRequest<TranscodeType>) super.circleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    return (ImageRequest<TranscodeType>) super.transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    return (ImageRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  /** Same as thumbnail(float): a copy at this fraction of the size shows while the full image loads. */
  @CheckResult
  @NonNull
  public ImageRequest<TranscodeType> scale(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // This only renames thumbnail: 0.25 loads a quarter-size copy first. Lint flags constant
    // values outside 0 to 1 through FloatRange.
    return thumbnail(sizeMultiplier);
  }
}
