package com.ua.rensatix.checkout.ui;

import android.util.LruCache;

import com.squareup.picasso.Picasso;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;

import dagger.MembersInjector;

/**
 * Sets the gift-options fields directly. Each static setter can be called alone, and no order is
 * enforced between them.
 */
public final class ShopGiftOptionsActivity_MembersInjector
    implements MembersInjector<ShopGiftOptionsActivity> {
  /**
   * The cache is typed by Object keys and values, so nothing here limits what entries go into it.
   */
  public static void injectLruCache(ShopGiftOptionsActivity instance, LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }

  public static void injectPicasso(ShopGiftOptionsActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectAnalyticsManager(ShopGiftOptionsActivity instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
