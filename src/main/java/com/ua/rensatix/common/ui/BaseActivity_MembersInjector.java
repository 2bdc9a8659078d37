package com.ua.rensatix.common.ui;

import android.util.LruCache;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.components.common.util.CtaNavigationHelper;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.ShopConfig;


/**
 * Field setters for BaseActivity; each is independent, so order of calls does not matter and a
 * skipped call leaves that field null.
 */
public final class BaseActivity_MembersInjector {
  public static void injectLruCache(BaseActivity instance, LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }

  public static void injectShopConfig(BaseActivity instance, ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }

  public static void injectPreferenceManager(BaseActivity instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectIdentityManager(BaseActivity instance,
      IdentityManager identityManager) {
    instance.identityManager = identityManager;
  }

  public static void injectCtaNavigationHelper(BaseActivity instance,
      CtaNavigationHelper ctaNavigationHelper) {
    instance.ctaNavigationHelper = ctaNavigationHelper;
  }

  /**
   * The field is typed as the concrete AnalyticsManagerImpl, so only that class can be injected
   * here.
   */
  public static void injectAnalyticsManager(BaseActivity instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
