/*
 * Delegating shell around one MAppGlideModule instance. Options, component registration and the
 * manifest-parsing switch all go to that module, while this class itself supplies the
 * request-manager factory and an empty exclusion set.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.image.ImageRequestManager;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.galtavia.classification.glidemodule.MAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for an @GlideModule app module: Glide looks this class
 * up by name, applies MAppGlideModule's options through it, and builds every RequestManager with
 * its factory, so GlideApp's with(...) hands out ImageRequestManager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MAppGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // Empty set: no @GlideModule classes are excluded.
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // A constructor reference matching ImageRequestManager(glide, lifecycle, treeNode, context);
    // this is what makes the casts in GlideApp valid.
    return ImageRequestManager::new;
  }
}
