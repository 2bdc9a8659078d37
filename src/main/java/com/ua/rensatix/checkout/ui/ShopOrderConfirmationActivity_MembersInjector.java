package com.ua.rensatix.checkout.ui;

import android.util.LruCache;

import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper;
import com.ua.rensatix.common.data.ShopConfig;

import dagger.MembersInjector;

/**
 * Sets three fields directly. Each setter is independent and replaces any value the field held
 * before.
 */
public final class ShopOrderConfirmationActivity_MembersInjector
    implements MembersInjector<ShopOrderConfirmationActivity> {
  /**
   * This helper comes from the ecomm scene7 util package, and it is stored without wrapping.
   */
  public static void injectScene7ImageHelper(ShopOrderConfirmationActivity instance,
      Scene7ImageHelper scene7ImageHelper) {
    instance.scene7ImageHelper = scene7ImageHelper;
  }

  public static void injectShopConfig(ShopOrderConfirmationActivity instance,
      ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }

  public static void injectLruCache(ShopOrderConfirmationActivity instance,
      LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }
}
