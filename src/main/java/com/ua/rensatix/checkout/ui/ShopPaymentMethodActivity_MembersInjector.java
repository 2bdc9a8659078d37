package com.ua.rensatix.checkout.ui;

import android.util.LruCache;

import com.ua.rensatix.common.app.ShopPreferenceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the payment-method fields directly from the arguments, with no validation.
 */
public final class ShopPaymentMethodActivity_MembersInjector
    implements MembersInjector<ShopPaymentMethodActivity> {
  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  public ShopPaymentMethodActivity_MembersInjector(Provider<ShopPreferenceManager> preferenceManagerProvider, Provider<LruCache<Object, Object>> lruCacheProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.lruCacheProvider = lruCacheProvider;
  }

  public static MembersInjector<ShopPaymentMethodActivity> create(Provider<ShopPreferenceManager> preferenceManagerProvider, Provider<LruCache<Object, Object>> lruCacheProvider) {
    return new ShopPaymentMethodActivity_MembersInjector(preferenceManagerProvider, lruCacheProvider);
  }

  @Override
  public void injectMembers(ShopPaymentMethodActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectLruCache(instance, lruCacheProvider.get());
  }

  public static void injectPreferenceManager(ShopPaymentMethodActivity instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectLruCache(ShopPaymentMethodActivity instance,
      LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }
}
