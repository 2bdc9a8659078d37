package com.ua.rensatix.customer.data;

import android.util.LruCache;

import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager;
import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CustomerDataManager; each get() asks every provider afresh, so scoping of the
 * returned instance depends on how the component wraps this factory.
 */
public final class CustomerDataManager_Factory implements Factory<CustomerDataManager> {
  private final Provider<Uacapi> uacapiProvider;

  private final Provider<CheckoutDataManager> checkoutDataManagerProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  public CustomerDataManager_Factory(Provider<Uacapi> uacapiProvider,
      Provider<CheckoutDataManager> checkoutDataManagerProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider) {
    this.uacapiProvider = uacapiProvider;
    this.checkoutDataManagerProvider = checkoutDataManagerProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.lruCacheProvider = lruCacheProvider;
  }

  @Override
  public CustomerDataManager get() {
    // Arguments are pulled in constructor order; reordering providers here must match the
    // newInstance signature or types will mismatch at compile time.
    return newInstance(uacapiProvider.get(), checkoutDataManagerProvider.get(), identityManagerProvider.get(), preferenceManagerProvider.get(), lruCacheProvider.get());
  }

  /**
   * Static entry point the component uses to build this factory from its providers.
   */
  public static CustomerDataManager_Factory create(Provider<Uacapi> uacapiProvider,
      Provider<CheckoutDataManager> checkoutDataManagerProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider) {
    return new CustomerDataManager_Factory(uacapiProvider, checkoutDataManagerProvider, identityManagerProvider, preferenceManagerProvider, lruCacheProvider);
  }

  /**
   * Builds the manager directly from already resolved dependencies, bypassing the providers.
   */
  public static CustomerDataManager newInstance(Uacapi uacapi,
      CheckoutDataManager checkoutDataManager, IdentityManager identityManager,
      ShopPreferenceManager preferenceManager, LruCache<Object, Object> lruCache) {
    return new CustomerDataManager(uacapi, checkoutDataManager, identityManager, preferenceManager, lruCache);
  }
}
