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

import c.b.a.o.c_2;
import c.b.a.o.e_2;
import c.b.a.o.i_2;
import c.b.a.o.k.j_2;
import c.b.a.s.g_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Glide 请求参数配置。
 */
public final class ImageRequestOptions extends g_2 implements Cloneable {
  public static ImageRequestOptions cachedDontTransform;
  public static ImageRequestOptions cachedDontAnimate;
  public static ImageRequestOptions cachedNoResize;
  public static ImageRequestOptions cachedHighPriority;
  public static ImageRequestOptions cachedNoPlaceholder;
  public static ImageRequestOptions cachedNoCache;

  @CheckResult
  @NonNull
  public static ImageRequestOptions getDontAnimateOptions() {
    if (cachedDontAnimate == null) {
      cachedDontAnimate = new ImageRequestOptions().b().a();
    }
    return cachedDontAnimate;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions getDontTransformOptions() {
    if (cachedDontTransform == null) {
      cachedDontTransform = new ImageRequestOptions().c().a();
    }
    return cachedDontTransform;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions getNoResizeOptions() {
    if (cachedNoResize == null) {
      cachedNoResize = new ImageRequestOptions().d().a();
    }
    return cachedNoResize;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions getHighPriorityOptions() {
    if (cachedHighPriority == null) {
      cachedHighPriority = new ImageRequestOptions().h().a();
    }
    return cachedHighPriority;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions getNoPlaceholderOptions() {
    if (cachedNoPlaceholder == null) {
      cachedNoPlaceholder = new ImageRequestOptions().f().a();
    }
    return cachedNoPlaceholder;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions getNoCacheOptions() {
    if (cachedNoCache == null) {
      cachedNoCache = new ImageRequestOptions().g().a();
    }
    return cachedNoCache;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions diskCacheStrategyOf(@NonNull j_2 diskCacheStrategy) {
    return new ImageRequestOptions().a(diskCacheStrategy);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions bitmapTransform(@NonNull i_2<Bitmap> bitmapTransformation) {
    return new ImageRequestOptions().b(bitmapTransformation);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions timeoutOf(int value) {
    return new ImageRequestOptions().d(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions frameOf(@IntRange(from = 0) int value) {
    return new ImageRequestOptions().f(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholderOf(@Nullable Drawable drawable) {
    return new ImageRequestOptions().a(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholderOf(@DrawableRes int value) {
    return new ImageRequestOptions().e(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions errorOf(@Nullable Drawable drawable) {
    return new ImageRequestOptions().c(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions fallbackOf(@DrawableRes int value) {
    return new ImageRequestOptions().b(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions signatureOf(@NonNull c_2 signature) {
    return new ImageRequestOptions().a(signature);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions overrideOf(int overrideWidth, int overrideHeight) {
    return new ImageRequestOptions().a(overrideWidth, overrideHeight);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions sizeMultiplierOf(
      @FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return new ImageRequestOptions().a(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions priorityOf(@NonNull Priority value) {
    return new ImageRequestOptions().a(value);
  }

  @CheckResult
  @NonNull
  public static <T> ImageRequestOptions option(@NonNull e_2<T> option, @NonNull T value) {
    return new ImageRequestOptions().a(option, value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions decodeOf(@NonNull Class<?> type) {
    return new ImageRequestOptions().a(type);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions downsampleOf(@NonNull DownsampleStrategy value) {
    return new ImageRequestOptions().a(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions formatOf(@NonNull Bitmap.CompressFormat value) {
    return new ImageRequestOptions().a(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions formatOf(@NonNull DecodeFormat value) {
    return new ImageRequestOptions().a(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions qualityOf(@IntRange(from = 0, to = 100) int val) {
    return new ImageRequestOptions().a(val);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions bitmapOf(@IntRange(from = 0) long value) {
    return new ImageRequestOptions().a(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions animationOf(boolean animate) {
    return new ImageRequestOptions().b(animate);
  }

  @Override
  @NonNull
  public ImageRequestOptions M() {
    return (ImageRequestOptions) super.M();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions N() {
    return (ImageRequestOptions) super.N();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions O() {
    return (ImageRequestOptions) super.O();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions P() {
    return (ImageRequestOptions) super.P();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions Q() {
    return (ImageRequestOptions) super.Q();
  }

  @Override
  @CheckResult
  public ImageRequestOptions clone() {
    return (ImageRequestOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions g() {
    return (ImageRequestOptions) super.g();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions h() {
    return (ImageRequestOptions) super.h();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions d(boolean enabled) {
    return (ImageRequestOptions) super.d(enabled);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions f(@IntRange(from = 0) int value) {
    return (ImageRequestOptions) super.f(value);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions d(int value) {
    return (ImageRequestOptions) super.d(value);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions e(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.e(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions f() {
    return (ImageRequestOptions) super.f();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions d() {
    return (ImageRequestOptions) super.d();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions e() {
    return (ImageRequestOptions) super.e();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions c(boolean enabled) {
    return (ImageRequestOptions) super.c(enabled);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions c(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.c(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions c(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.c(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions c() {
    return (ImageRequestOptions) super.c();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions b(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.b(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions b(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.b(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions b(boolean enabled) {
    return (ImageRequestOptions) super.b(enabled);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (ImageRequestOptions) super.a(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions b() {
    return (ImageRequestOptions) super.b();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(boolean enabled) {
    return (ImageRequestOptions) super.a(enabled);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions b(@NonNull i_2<Bitmap> transformation) {
    return (ImageRequestOptions) super.b(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(@NonNull j_2 diskCacheStrategy) {
    return (ImageRequestOptions) super.a(diskCacheStrategy);
  }

  @Override
  @Deprecated
  @SafeVarargs
  @CheckResult
  @NonNull
  public final ImageRequestOptions b(@NonNull i_2<Bitmap>... transformations) {
    return (ImageRequestOptions) super.b(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(@NonNull Priority priority) {
    return (ImageRequestOptions) super.a(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> ImageRequestOptions b(@NonNull Class<Y> resourceClass, @NonNull i_2<Y> transformation) {
    return (ImageRequestOptions) super.b(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.a(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(@Nullable Resources.Theme theme) {
    return (ImageRequestOptions) super.a(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(int overrideWidth, int overrideHeight) {
    return (ImageRequestOptions) super.a(overrideWidth, overrideHeight);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(@NonNull c_2 signature) {
    return (ImageRequestOptions) super.a(signature);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> ImageRequestOptions a(@NonNull e_2<Y> option, @NonNull Y value) {
    return (ImageRequestOptions) super.a(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(@NonNull Class<?> resourceClass) {
    return (ImageRequestOptions) super.a(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(@NonNull Bitmap.CompressFormat format) {
    return (ImageRequestOptions) super.a(format);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(@IntRange(from = 0, to = 100) int quality) {
    return (ImageRequestOptions) super.a(quality);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(@IntRange(from = 0) long value) {
    return (ImageRequestOptions) super.a(value);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(@NonNull DecodeFormat format) {
    return (ImageRequestOptions) super.a(format);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(@NonNull DownsampleStrategy strategy) {
    return (ImageRequestOptions) super.a(strategy);
  }

  @Override
  @SafeVarargs
  @CheckResult
  @NonNull
  public final ImageRequestOptions a(@NonNull i_2<Bitmap>... transformations) {
    return (ImageRequestOptions) super.a(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(@NonNull i_2<Bitmap> transformation) {
    return (ImageRequestOptions) super.a(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> ImageRequestOptions a(@NonNull Class<Y> resourceClass, @NonNull i_2<Y> transformation) {
    return (ImageRequestOptions) super.a(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions a(@NonNull c.b.a.s.a_2<?> options) {
    return (ImageRequestOptions) super.a(options);
  }

  @Override
  @NonNull
  public ImageRequestOptions a() {
    return (ImageRequestOptions) super.a();
  }
}
