package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.android.exoplayer2.upstream.cache.Cache;

/**
 * Supplies an ExoPlayer Cache from the module with no inputs of its own.
 */
public final class ShopModule_ProvideVideoCacheFactory implements Factory<Cache> {
  private final ShopModule module;

  public ShopModule_ProvideVideoCacheFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideVideoCache(module);
  }

  public static ShopModule_ProvideVideoCacheFactory create(ShopModule module) {
    return new ShopModule_ProvideVideoCacheFactory(module);
  }

  /** Proxies {@link ShopModule#provideVideoCache()}. */
  public static Cache provideVideoCache(ShopModule instance) {
    // A null cache from the module is rejected here; any reuse of one cache across get() calls
    // must be handled by the module or the graph's scope.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoCache());
  }
}
