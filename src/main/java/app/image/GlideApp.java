/*
 * Static entry points to Glide for the whole app. Each with... method passes its Activity,
 * Fragment, View or Context to Glide.with and casts the result to ImageRequestManager, whose load
 * calls then return ImageRequest builders. The cast holds only because GeneratedAppGlideModuleImpl
 * registers a RequestManager factory that builds ImageRequestManager; without it every with call
 * here would throw ClassCastException. The cache, init and tearDown methods pass straight through
 * to Glide's singleton.
 */
package app.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * 封装 Glide 入口的全局工具类。
 */
public final class GlideApp {

  @Nullable
  public static File getCacheFile(@NonNull Context context, @NonNull String imageCacheKey) {
    return Glide.getPhotoCacheDir(context, imageCacheKey);
  }

  @Nullable
  public static File getCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  @NonNull
  public static ImageRequestManager getRequestManager(@NonNull Context context) {
    // Glide.with(Context) scopes the manager to the context it gets: an Activity context ties
    // requests to that screen, the application context to the whole process.
    return (ImageRequestManager) Glide.with(context);
  }

  @NonNull
  public static Glide getGlide(@NonNull Context context) {
    return Glide.get(context);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initGlideDeprecated(Glide glide) {
    Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    Glide.tearDown();
  }

  @NonNull
  public static ImageRequestManager withActivity(@NonNull Activity activity) {
    return (ImageRequestManager) Glide.with(activity);
  }

  @NonNull
  public static ImageRequestManager withFragmentActivity(@NonNull FragmentActivity activity) {
    return (ImageRequestManager) Glide.with(activity);
  }

  @NonNull
  public static ImageRequestManager withFragment(@NonNull Fragment fragment) {
    return (ImageRequestManager) Glide.with(fragment);
  }

  /** 弃用的api。 */
  @Deprecated
  @NonNull
  public static ImageRequestManager withLegacyFragment(@NonNull android.app.Fragment fragment) {
    return (ImageRequestManager) Glide.with(fragment);
  }

  @NonNull
  public static ImageRequestManager withView(@NonNull View view) {
    return (ImageRequestManager) Glide.with(view);
  }
}
