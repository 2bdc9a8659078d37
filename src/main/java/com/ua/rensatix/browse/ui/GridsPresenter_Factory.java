package com.ua.rensatix.browse.ui;

import android.util.LruCache;

import com.ua.rensatix.common.data.ShopStartupManager;
import com.ua.rensatix.search.data.SearchDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates GridsPresenter from the startup manager, search data manager and the shared-typed
 * LruCache, in that constructor order.
 */
public final class GridsPresenter_Factory implements Factory<GridsPresenter> {
  private final Provider<ShopStartupManager> shopStartupManagerProvider;
  private final Provider<SearchDataManager> uacapiSearchDataManagerProvider;
  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  public GridsPresenter_Factory(Provider<ShopStartupManager> shopStartupManagerProvider,
      Provider<SearchDataManager> uacapiSearchDataManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider) {
    this.shopStartupManagerProvider = shopStartupManagerProvider;
    this.uacapiSearchDataManagerProvider = uacapiSearchDataManagerProvider;
    this.lruCacheProvider = lruCacheProvider;
  }

  @Override
  public GridsPresenter get() {
    // All three providers are resolved on every call; no instance is cached here.
    return newInstance(shopStartupManagerProvider.get(), uacapiSearchDataManagerProvider.get(), lruCacheProvider.get());
  }

  public static GridsPresenter_Factory create(
      Provider<ShopStartupManager> shopStartupManagerProvider,
      Provider<SearchDataManager> uacapiSearchDataManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider) {
    return new GridsPresenter_Factory(shopStartupManagerProvider, uacapiSearchDataManagerProvider, lruCacheProvider);
  }

  public static GridsPresenter newInstance(ShopStartupManager shopStartupManager,
      SearchDataManager uacapiSearchDataManager, LruCache<Object, Object> lruCache) {
    return new GridsPresenter(shopStartupManager, uacapiSearchDataManager, lruCache);
  }
}
