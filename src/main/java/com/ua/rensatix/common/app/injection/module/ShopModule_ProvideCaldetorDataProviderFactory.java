package com.ua.rensatix.common.app.injection.module;

import android.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.social.data.CaldetorDataProvider;

import javax.inject.Provider;

/**
 * Builds the data provider through the module method, handing it the shared LruCache and
 * preference manager.
 */
public final class ShopModule_ProvideCaldetorDataProviderFactory implements Factory<CaldetorDataProvider> {
  private final ShopModule module;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  public ShopModule_ProvideCaldetorDataProviderFactory(ShopModule module,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.lruCacheProvider = lruCacheProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Both providers are resolved before the module method runs, so a failure in either surfaces
   * here rather than inside the module.
   */
  @Override
  public CaldetorDataProvider get() {
    return provideCaldetorDataProvider(module, lruCacheProvider.get(), preferenceManagerProvider.get());
  }

  public static ShopModule_ProvideCaldetorDataProviderFactory create(ShopModule module,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    return new ShopModule_ProvideCaldetorDataProviderFactory(module, lruCacheProvider, preferenceManagerProvider);
  }

  /**
   * A null result from the module method throws instead of reaching injection targets; the module
   * must always return an instance.
   */
  public static CaldetorDataProvider provideCaldetorDataProvider(ShopModule instance,
      LruCache<Object, Object> cache, ShopPreferenceManager preferenceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCaldetorDataProvider(cache, preferenceManager));
  }
}
