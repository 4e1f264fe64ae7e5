/*
 * Extends Glide's RequestOptions so that every chained setter returns ImageRequestOptions instead
 * of the base type, and callers keep the subtype through a chain. Static factories start a chain
 * from a new instance. Six common presets are the exception: each is built once, stored in a
 * static field and reused. Every override only delegates to the superclass and casts the result.
 * The cast holds because Glide returns either this object or a clone of it, and cloning keeps the
 * runtime class.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Glide 请求参数配置。
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {
  /**
   * Shared presets, null until their factory first runs. Each is built with autoClone. A caller
   * who chains another setter on a preset gets a modified copy, and the stored preset keeps its
   * settings.
   */
  public static ImageRequestOptions cachedCenterInside;
  public static ImageRequestOptions cachedCenterCrop;
  public static ImageRequestOptions cachedCircleCrop;
  public static ImageRequestOptions cachedFitCenter;
  public static ImageRequestOptions cachedNoAnimation;
  public static ImageRequestOptions cachedNoTransformation;

  @CheckResult
  @NonNull
  public static ImageRequestOptions centerCropTransform() {
    // Lazy creation: the first call builds and stores the preset, and later calls return the
    // stored object while the field is set.
    if (cachedCenterCrop == null) {
      // autoClone must come last. centerCrop changes this fresh instance directly, and only after
      // autoClone are further changes sent to clones. Reversing the order would store a clone
      // without the crop.
      cachedCenterCrop = new ImageRequestOptions().centerCrop().autoClone();
    }
    return cachedCenterCrop;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions centerInsideTransform() {
    if (cachedCenterInside == null) {
      // Same lazy pattern. centerInside scales a larger image down to fit inside the target
      // without cropping, and leaves a smaller image at its size.
      cachedCenterInside = new ImageRequestOptions().centerInside().autoClone();
    }
    return cachedCenterInside;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions circleCropTransform() {
    if (cachedCircleCrop == null) {
      // Same lazy pattern, with Glide's circle crop, which crops the image into a circle.
      cachedCircleCrop = new ImageRequestOptions().circleCrop().autoClone();
    }
    return cachedCircleCrop;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions fitCenterTransform() {
    if (cachedFitCenter == null) {
      // Same lazy pattern. fitCenter scales the image to fit inside the target and keeps its
      // aspect ratio.
      cachedFitCenter = new ImageRequestOptions().fitCenter().autoClone();
    }
    return cachedFitCenter;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions noAnimation() {
    if (cachedNoAnimation == null) {
      // Same lazy pattern, with Glide's dontAnimate setting.
      cachedNoAnimation = new ImageRequestOptions().dontAnimate().autoClone();
    }
    return cachedNoAnimation;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions noTransformation() {
    if (cachedNoTransformation == null) {
      // Same lazy pattern. dontTransform clears every transformation, including defaults Glide
      // would otherwise pick for the target view.
      cachedNoTransformation = new ImageRequestOptions().dontTransform().autoClone();
    }
    return cachedNoTransformation;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
    // From here on, every factory builds a new instance per call and does not lock it, so the
    // result can still be changed in place.
    return new ImageRequestOptions().diskCacheStrategy(diskCacheStrategy);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> bitmapTransformation) {
    return new ImageRequestOptions().transform(bitmapTransformation);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions overrideOf(int value) {
    // Uses one value for both width and height, e.g. overrideOf(200) requests the same 200x200
    // load as overrideOf(200, 200).
    return new ImageRequestOptions().override(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions timeoutOf(@IntRange(from = 0) int value) {
    // The value is a timeout in milliseconds for Glide's network fetch, and must be 0 or more.
    return new ImageRequestOptions().timeout(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions errorOf(@Nullable Drawable drawable) {
    return new ImageRequestOptions().error(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholderOf(@DrawableRes int value) {
    // Setting a placeholder by resource id clears one set by Drawable, and the reverse, so the
    // later call wins.
    return new ImageRequestOptions().placeholder(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholderOf(@Nullable Drawable drawable) {
    return new ImageRequestOptions().placeholder(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions errorOf(@DrawableRes int value) {
    return new ImageRequestOptions().error(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions signatureOf(@NonNull Key signature) {
    // The key becomes part of the cache key. Changing it makes Glide fetch fresh data instead of
    // reusing a cached entry for the same source.
    return new ImageRequestOptions().signature(signature);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions overrideOf(int overrideWidth, int overrideHeight) {
    return new ImageRequestOptions().override(overrideWidth, overrideHeight);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions sizeMultiplierOf(
      @FloatRange(from = 0, to = 1) float sizeMultiplier) {
    // Scales the target size before decoding, e.g. 0.5 with a 400x300 target decodes at about
    // 200x150.
    return new ImageRequestOptions().sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions priorityOf(@NonNull Priority value) {
    return new ImageRequestOptions().priority(value);
  }

  @CheckResult
  @NonNull
  public static <T> ImageRequestOptions option(@NonNull Option<T> option, @NonNull T value) {
    // Sets any typed Glide option. The value type must match the option's type parameter.
    return new ImageRequestOptions().set(option, value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions decodeTypeOf(@NonNull Class<?> type) {
    return new ImageRequestOptions().decode(type);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions downsampleOf(@NonNull DownsampleStrategy value) {
    // Chooses how the decoder reduces a source that is larger than the requested size.
    return new ImageRequestOptions().downsample(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat value) {
    return new ImageRequestOptions().encodeFormat(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions formatOf(@NonNull DecodeFormat value) {
    return new ImageRequestOptions().format(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int val) {
    // Quality from 0 to 100, used when bitmaps are encoded with a lossy format.
    return new ImageRequestOptions().encodeQuality(val);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions frameOf(@IntRange(from = 0) long value) {
    // The value is the time, in microseconds, of the video frame to extract.
    return new ImageRequestOptions().frame(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    // When true, the load neither reads from nor writes to the in-memory cache. The disk cache is
    // still used.
    return new ImageRequestOptions().skipMemoryCache(skipMemoryCache);
  }

  @Override
  @NonNull
  public ImageRequestOptions lock() {
    // Once locked, further setters throw IllegalStateException unless autoClone is on. The cast
    // relies on super returning this same object.
    return (ImageRequestOptions) super.lock();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions optionalCenterCrop() {
    // Optional variants apply the transform to the resource types Glide knows and skip other types
    // instead of failing.
    return (ImageRequestOptions) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions optionalCenterInside() {
    return (ImageRequestOptions) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions optionalCircleCrop() {
    return (ImageRequestOptions) super.optionalCircleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions optionalFitCenter() {
    return (ImageRequestOptions) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  public ImageRequestOptions clone() {
    // Copies all settings into a new object that is neither locked nor auto-cloning. Object.clone
    // keeps the runtime class, so the cast succeeds.
    return (ImageRequestOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions dontTransform() {
    return (ImageRequestOptions) super.dontTransform();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions fitCenter() {
    return (ImageRequestOptions) super.fitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean enabled) {
    // Lets source fetches run on an unbounded thread pool instead of the default bounded one.
    return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(enabled);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions timeout(@IntRange(from = 0) int value) {
    return (ImageRequestOptions) super.timeout(value);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions override(int value) {
    return (ImageRequestOptions) super.override(value);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions placeholder(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.placeholder(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions dontAnimate() {
    return (ImageRequestOptions) super.dontAnimate();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions circleCrop() {
    return (ImageRequestOptions) super.circleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions disallowHardwareConfig() {
    // Keeps Glide from decoding into hardware bitmaps. This is needed when pixels must be read or
    // drawn in software.
    return (ImageRequestOptions) super.disallowHardwareConfig();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions useAnimationPool(boolean enabled) {
    return (ImageRequestOptions) super.useAnimationPool(enabled);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions placeholder(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.placeholder(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions fallback(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.fallback(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions centerInside() {
    return (ImageRequestOptions) super.centerInside();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions fallback(@Nullable Drawable drawable) {
    // The fallback is shown when the model passed to load is null, and is distinct from the error
    // image.
    return (ImageRequestOptions) super.fallback(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions error(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.error(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions skipMemoryCache(boolean enabled) {
    return (ImageRequestOptions) super.skipMemoryCache(enabled);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions centerCrop() {
    return (ImageRequestOptions) super.centerCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions onlyRetrieveFromCache(boolean enabled) {
    // When true, a load that is not already cached fails instead of fetching from the source.
    return (ImageRequestOptions) super.onlyRetrieveFromCache(enabled);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (ImageRequestOptions) super.transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  @Deprecated
  @SafeVarargs
  @CheckResult
  @NonNull
  public final ImageRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    // Kept only for compatibility. It combines the given bitmap transformations into one and
    // applies them in order, as the varargs transform does.
    return (ImageRequestOptions) super.transforms(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions priority(@NonNull Priority priority) {
    return (ImageRequestOptions) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> ImageRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    // Registers a transformation for one resource class only, leaving the transformations of other
    // classes unchanged.
    return (ImageRequestOptions) super.transform(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions error(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.error(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions theme(@Nullable Resources.Theme theme) {
    // The theme is used to resolve theme-dependent drawables such as placeholder and error
    // resources.
    return (ImageRequestOptions) super.theme(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions override(int overrideWidth, int overrideHeight) {
    return (ImageRequestOptions) super.override(overrideWidth, overrideHeight);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions signature(@NonNull Key signature) {
    return (ImageRequestOptions) super.signature(signature);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> ImageRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (ImageRequestOptions) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (ImageRequestOptions) super.decode(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (ImageRequestOptions) super.encodeFormat(format);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
    return (ImageRequestOptions) super.encodeQuality(quality);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions frame(@IntRange(from = 0) long value) {
    return (ImageRequestOptions) super.frame(value);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions format(@NonNull DecodeFormat format) {
    return (ImageRequestOptions) super.format(format);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (ImageRequestOptions) super.downsample(strategy);
  }

  @Override
  @SafeVarargs
  @CheckResult
  @NonNull
  public final ImageRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    // Several transformations merge into one that runs in the order given. For example, centerCrop
    // then circleCrop first crops and then rounds.
    return (ImageRequestOptions) super.transform(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (ImageRequestOptions) super.optionalTransform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> ImageRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (ImageRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Copies every option set in the argument onto this object and overwrites matching values. The
    // argument itself is not changed.
    return (ImageRequestOptions) super.apply(options);
  }

  @Override
  @NonNull
  public ImageRequestOptions autoClone() {
    // Locks these options and makes later setters return modified clones. The static presets above
    // depend on this.
    return (ImageRequestOptions) super.autoClone();
  }
}
