package com.ua.rensatix.common.ui;

import android.util.LruCache;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.common.util.CtaNavigationHelper;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.ShopConfig;


/**
 * Field setters for BaseFragment; like BaseActivity but with Picasso in place of IdentityManager.
 */
public final class BaseFragment_MembersInjector {
  public static void injectLruCache(BaseFragment instance, LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }

  public static void injectShopConfig(BaseFragment instance, ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }

  public static void injectPreferenceManager(BaseFragment instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * Only assigns the Picasso instance; its configuration comes from whoever provides it.
   */
  public static void injectPicasso(BaseFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectCtaNavigationHelper(BaseFragment instance,
      CtaNavigationHelper ctaNavigationHelper) {
    instance.ctaNavigationHelper = ctaNavigationHelper;
  }

  public static void injectAnalyticsManager(BaseFragment instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
