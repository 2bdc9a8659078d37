package com.ua.zenvenix.ecomm.components.checkout.data;

import android.util.LruCache;

import dagger.internal.Factory;

import com.ua.zenvenix.ecomm.uacapi.Uacapi;

import javax.inject.Provider;

/**
 * Builds a CheckoutDataManager per get() call; the providers decide whether the Uacapi, cache and
 * PayPalManager are shared or fresh each time.
 */
public final class CheckoutDataManager_Factory implements Factory<CheckoutDataManager> {

  private final Provider<Uacapi> uacapiProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<PayPalManager> payPalManagerProvider;

  public CheckoutDataManager_Factory(Provider<Uacapi> uacapiProvider, Provider<LruCache<Object, Object>> lruCacheProvider, Provider<PayPalManager> payPalManagerProvider) {
    this.uacapiProvider = uacapiProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.payPalManagerProvider = payPalManagerProvider;
  }

  @Override
  public CheckoutDataManager get() {
    // Providers are read on every call, in constructor order, so scoping stays with the providers
    // rather than this factory.
    return newInstance(uacapiProvider.get(), lruCacheProvider.get(), payPalManagerProvider.get());
  }

  public static CheckoutDataManager_Factory create(Provider<Uacapi> uacapiProvider, Provider<LruCache<Object, Object>> lruCacheProvider, Provider<PayPalManager> payPalManagerProvider) {
    return new CheckoutDataManager_Factory(uacapiProvider, lruCacheProvider, payPalManagerProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies and skip the providers.
   */
  public static CheckoutDataManager newInstance(Uacapi uacapi, LruCache<Object, Object> lruCache, PayPalManager payPalManager) {
    return new CheckoutDataManager(uacapi, lruCache, payPalManager);
  }
}
