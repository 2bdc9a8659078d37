package com.ua.rensatix.checkout.ui;

import android.util.LruCache;

import com.ua.rensatix.common.app.ShopPreferenceManager;

import dagger.MembersInjector;

/**
 * Sets the payment-method fields directly from the arguments, with no validation.
 */
public final class ShopPaymentMethodActivity_MembersInjector
    implements MembersInjector<ShopPaymentMethodActivity> {
  public static void injectPreferenceManager(ShopPaymentMethodActivity instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectLruCache(ShopPaymentMethodActivity instance,
      LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }
}
