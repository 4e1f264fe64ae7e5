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

import c.b.a.c_2;

import java.io.File;

/**
 * 封装 Glide 入口的全局工具类。
 */
public final class ImageLoader2 {

  @Nullable
  public static File getCacheFile(@NonNull Context context, @NonNull String imageCacheKey) {
    return c_2.a(context, imageCacheKey);
  }

  @Nullable
  public static File getCacheDir(@NonNull Context context) {
    return c_2.c(context);
  }

  @NonNull
  public static ImageRequestManager getRequestManager(@NonNull Context context) {
    return (ImageRequestManager) c_2.e(context);
  }

  @NonNull
  public static c_2 getGlide(@NonNull Context context) {
    return c_2.a(context);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initGlideDeprecated(c_2 glide) {
    c_2.a(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initGlide(@NonNull Context context, @NonNull c.b.a.d_2 builder) {
    c_2.a(context, builder);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    c_2.j();
  }

  @NonNull
  public static ImageRequestManager withActivity(@NonNull Activity activity) {
    return (ImageRequestManager) c_2.a(activity);
  }

  @NonNull
  public static ImageRequestManager withFragmentActivity(@NonNull FragmentActivity activity) {
    return (ImageRequestManager) c_2.a(activity);
  }

  @NonNull
  public static ImageRequestManager withFragment(@NonNull Fragment fragment) {
    return (ImageRequestManager) c_2.a(fragment);
  }

  /** 弃用的api。 */
  @Deprecated
  @NonNull
  public static ImageRequestManager withLegacyFragment(@NonNull android.app.Fragment fragment) {
    return (ImageRequestManager) c_2.a(fragment);
  }

  @NonNull
  public static ImageRequestManager withView(@NonNull View view) {
    return (ImageRequestManager) c_2.a(view);
  }
}
