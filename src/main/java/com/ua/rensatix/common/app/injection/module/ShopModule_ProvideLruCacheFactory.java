package com.ua.rensatix.common.app.injection.module;

import android.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the shared-typed LruCache consumed by the identity manager and product data manager
 * factories.
 */
public final class ShopModule_ProvideLruCacheFactory
    implements Factory<LruCache<Object, Object>> {
  private final ShopModule module;

  public ShopModule_ProvideLruCacheFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public LruCache<Object, Object> get() {
    return provideLruCache(module);
  }

  public static ShopModule_ProvideLruCacheFactory create(ShopModule module) {
    return new ShopModule_ProvideLruCacheFactory(module);
  }

  /** Proxies {@link ShopModule#provideLruCache()}. */
  public static LruCache<Object, Object> provideLruCache(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLruCache());
  }
}
