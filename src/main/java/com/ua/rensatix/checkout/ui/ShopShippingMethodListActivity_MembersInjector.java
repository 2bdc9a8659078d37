package com.ua.rensatix.checkout.ui;

import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.ShopConfig;

import dagger.MembersInjector;

/**
 * Sets three independent fields. Calling a setter again overwrites the earlier reference.
 */
public final class ShopShippingMethodListActivity_MembersInjector
    implements MembersInjector<ShopShippingMethodListActivity> {
  public static void injectPreferenceManager(ShopShippingMethodListActivity instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectAnalyticsManager(ShopShippingMethodListActivity instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectShopConfig(ShopShippingMethodListActivity instance,
      ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }
}
