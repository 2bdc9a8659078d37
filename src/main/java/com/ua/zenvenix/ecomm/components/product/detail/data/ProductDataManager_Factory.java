package com.ua.zenvenix.ecomm.components.product.detail.data;

import android.util.LruCache;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.uacapi.Uacapi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ProductDataManager. It takes the API client, the shared LruCache and an
 * IdentityManager.
 */
public final class ProductDataManager_Factory implements Factory<ProductDataManager> {
  private final Provider<Uacapi> uacapiProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  public ProductDataManager_Factory(Provider<Uacapi> uacapiProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<IdentityManager> identityManagerProvider) {
    this.uacapiProvider = uacapiProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.identityManagerProvider = identityManagerProvider;
  }

  @Override
  public ProductDataManager get() {
    // The three providers are resolved in argument order on every get(). Each call builds a new
    // manager, although the dependencies may be shared if they are scoped.
    return newInstance(
        uacapiProvider.get(), lruCacheProvider.get(), identityManagerProvider.get());
  }

  public static ProductDataManager_Factory create(Provider<Uacapi> uacapiProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<IdentityManager> identityManagerProvider) {
    return new ProductDataManager_Factory(uacapiProvider, lruCacheProvider, identityManagerProvider);
  }

  /**
   * The arguments must follow the constructor's order, which is uacapi, then cache, then identity
   * manager. ProductDataManager is the interface; the manager built is the app's implementation
   * (as ShopModule provides it), which reads the signed-in state through the basket, not the
   * identity manager.
   */
  public static ProductDataManager newInstance(Uacapi uacapi, LruCache<Object, Object> lruCache,
      IdentityManager identityManager) {
    return new com.ua.rensatix.product.ProductDataManagerImpl(uacapi, lruCache,
        com.ua.rensatix.customer.BasketRepositoryProvider.INSTANCE.getInstance());
  }
}
