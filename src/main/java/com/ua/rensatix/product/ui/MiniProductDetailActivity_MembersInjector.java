package com.ua.rensatix.product.ui;

import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.ShopConfig;
import com.ua.rensatix.common.data.sfmc.SFMCManager;

import dagger.MembersInjector;

/**
 * Static field setters for the activity, and each one overwrites the field with no null check.
 */
public final class MiniProductDetailActivity_MembersInjector implements MembersInjector<MiniProductDetailActivity> {
  public static void injectPreferenceManager(MiniProductDetailActivity instance,
      ShopPreferenceManager preferenceManager) {
    // These assign fields directly, so the fields must not be private.
    instance.preferenceManager = preferenceManager;
  }

  public static void injectShopConfig(MiniProductDetailActivity instance, ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }

  public static void injectAnalyticsManager(MiniProductDetailActivity instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSfmcManager(MiniProductDetailActivity instance,
      SFMCManager sfmcManager) {
    instance.sfmcManager = sfmcManager;
  }
}
