package com.ua.rensatix.checkout.ui;

import android.util.LruCache;

import dagger.MembersInjector;

/**
 * The only dependency here is the shared LruCache, assigned as passed.
 */
public final class ShopKlarnaPaymentActivity_MembersInjector
    implements MembersInjector<ShopKlarnaPaymentActivity> {
  public static void injectLruCache(ShopKlarnaPaymentActivity instance,
      LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }
}
