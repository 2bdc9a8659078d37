package com.ua.zenvenix.ecomm.components.checkout.ui;

import android.util.LruCache;

import dagger.internal.Factory;

import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager;
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager;

import javax.inject.Provider;

/**
 * Creates a CheckoutPresenter from a data manager, a product data manager and a cache; each get()
 * returns a new presenter.
 */
public final class CheckoutPresenter_Factory implements Factory<CheckoutPresenter> {

  private final Provider<CheckoutDataManager> checkoutDataManagerProvider;

  private final Provider<ProductDataManager> uacapiProductDataManagerProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  public CheckoutPresenter_Factory(Provider<CheckoutDataManager> checkoutDataManagerProvider,
      Provider<ProductDataManager> uacapiProductDataManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider) {
    this.checkoutDataManagerProvider = checkoutDataManagerProvider;
    this.uacapiProductDataManagerProvider = uacapiProductDataManagerProvider;
    this.lruCacheProvider = lruCacheProvider;
  }

  @Override public CheckoutPresenter get() {
    // All three providers are queried on every call, so whether the presenter shares its cache
    // with CheckoutActivity depends on how the cache provider is scoped.
    return newInstance(checkoutDataManagerProvider.get(), uacapiProductDataManagerProvider.get(),
        lruCacheProvider.get());
  }

  public static CheckoutPresenter_Factory create(
      Provider<CheckoutDataManager> checkoutDataManagerProvider,
      Provider<ProductDataManager> uacapiProductDataManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider) {
    return new CheckoutPresenter_Factory(checkoutDataManagerProvider, uacapiProductDataManagerProvider,
        lruCacheProvider);
  }

  /**
   * Argument order must match the CheckoutPresenter constructor: checkout data manager, product
   * data manager, then the cache.
   */
  public static CheckoutPresenter newInstance(CheckoutDataManager checkoutDataManager,
      ProductDataManager uacapiProductDataManager, LruCache<Object, Object> lruCache) {
    return new CheckoutPresenter(checkoutDataManager, uacapiProductDataManager, lruCache);
  }
}
