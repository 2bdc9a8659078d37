package com.ua.rensatix.checkout.ui;

import android.util.LruCache;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The only dependency here is the shared LruCache, assigned as passed.
 */
public final class ShopKlarnaPaymentActivity_MembersInjector
    implements MembersInjector<ShopKlarnaPaymentActivity> {
  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  public ShopKlarnaPaymentActivity_MembersInjector(Provider<LruCache<Object, Object>> lruCacheProvider) {
    this.lruCacheProvider = lruCacheProvider;
  }

  public static MembersInjector<ShopKlarnaPaymentActivity> create(Provider<LruCache<Object, Object>> lruCacheProvider) {
    return new ShopKlarnaPaymentActivity_MembersInjector(lruCacheProvider);
  }

  @Override
  public void injectMembers(ShopKlarnaPaymentActivity instance) {
    injectLruCache(instance, lruCacheProvider.get());
  }

  public static void injectLruCache(ShopKlarnaPaymentActivity instance,
      LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }
}
