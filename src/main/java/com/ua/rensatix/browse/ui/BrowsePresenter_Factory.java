package com.ua.rensatix.browse.ui;

import android.util.LruCache;

import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager;
import com.ua.rensatix.common.data.ShopConfig;
import com.ua.rensatix.common.data.ShopStartupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BrowsePresenter through its four-argument constructor; the argument order in
 * newInstance must match that constructor exactly.
 */
public final class BrowsePresenter_Factory implements Factory<BrowsePresenter> {
  private final Provider<ShopStartupManager> shopStartupDataManagerProvider;
  private final Provider<ProductDataManager> productDataManagerProvider;
  private final Provider<LruCache<Object, Object>> lruCacheProvider;
  private final Provider<ShopConfig> shopConfigProvider;

  public BrowsePresenter_Factory(Provider<ShopStartupManager> shopStartupDataManagerProvider,
      Provider<ProductDataManager> productDataManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<ShopConfig> shopConfigProvider) {
    this.shopStartupDataManagerProvider = shopStartupDataManagerProvider;
    this.productDataManagerProvider = productDataManagerProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.shopConfigProvider = shopConfigProvider;
  }

  @Override
  public BrowsePresenter get() {
    // Each get() resolves all four providers again, so every call yields a new presenter unless a
    // surrounding scope caches it.
    return newInstance(shopStartupDataManagerProvider.get(), productDataManagerProvider.get(), lruCacheProvider.get(), shopConfigProvider.get());
  }

  public static BrowsePresenter_Factory create(
      Provider<ShopStartupManager> shopStartupDataManagerProvider,
      Provider<ProductDataManager> productDataManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<ShopConfig> shopConfigProvider) {
    return new BrowsePresenter_Factory(shopStartupDataManagerProvider, productDataManagerProvider, lruCacheProvider, shopConfigProvider);
  }

  /**
   * Usable directly, for example in tests, to construct the presenter with hand-made dependencies
   * and no providers.
   */
  public static BrowsePresenter newInstance(ShopStartupManager shopStartupDataManager,
      ProductDataManager productDataManager, LruCache<Object, Object> lruCache,
      ShopConfig shopConfig) {
    return new BrowsePresenter(shopStartupDataManager, productDataManager, lruCache, shopConfig);
  }
}
