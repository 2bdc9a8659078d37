package com.ua.zenvenix.ecomm.components.product.detail.ui;

import android.util.LruCache;

import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager;
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ProductDetailPresenter through its constructor with three provided dependencies.
 */
public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<ProductDataManager> productDataManagerProvider;

  private final Provider<SizePreferencesDataManager> sizePreferencesDataManagerProvider;

  public ProductDetailPresenter_Factory(Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<ProductDataManager> productDataManagerProvider,
      Provider<SizePreferencesDataManager> sizePreferencesDataManagerProvider) {
    this.lruCacheProvider = lruCacheProvider;
    this.productDataManagerProvider = productDataManagerProvider;
    this.sizePreferencesDataManagerProvider = sizePreferencesDataManagerProvider;
  }

  @Override
  public ProductDetailPresenter get() {
    // Each get pulls from all three providers and returns a new presenter; any sharing depends
    // only on how the providers are scoped.
    return newInstance(lruCacheProvider.get(), productDataManagerProvider.get(), sizePreferencesDataManagerProvider.get());
  }

  public static ProductDetailPresenter_Factory create(
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<ProductDataManager> productDataManagerProvider,
      Provider<SizePreferencesDataManager> sizePreferencesDataManagerProvider) {
    return new ProductDetailPresenter_Factory(lruCacheProvider, productDataManagerProvider, sizePreferencesDataManagerProvider);
  }

  /**
   * The arguments go to the constructor in this order: cache, product data manager, size
   * preferences data manager. Changing the constructor signature means changing this call.
   */
  public static ProductDetailPresenter newInstance(LruCache<Object, Object> lruCache,
      ProductDataManager productDataManager,
      SizePreferencesDataManager sizePreferencesDataManager) {
    return new ProductDetailPresenter(lruCache, productDataManager, sizePreferencesDataManager);
  }
}
