/*
 * RequestManager subclass that makes every request an ImageRequest. Overriding as(...) is the key
 * step: Glide's load methods build their request through as(Drawable.class), so the load overrides
 * here only narrow the return type with a cast. The factory in GeneratedAppGlideModuleImpl calls
 * this constructor whenever Glide needs a new manager.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Glide 请求管理，由 GlideApp 的各个 with 方法返回；load 得到 ImageRequest。
 */
public class ImageRequestManager extends RequestManager {

  public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @CheckResult
  @NonNull
  public <ResourceType> ImageRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    return new ImageRequest<>(glide, this, resourceClass, context);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequest<Drawable> load(@Nullable String string) {
    return (ImageRequest<Drawable>) super.load(string);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequest<Drawable> load(@Nullable Object o) {
    return (ImageRequest<Drawable>) super.load(o);
  }
}
