package com.ua.rensatix.product.ui;

import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.ShopConfig;
import com.ua.rensatix.common.data.sfmc.SFMCManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static field setters for the activity, and each one overwrites the field with no null check.
 */
public final class MiniProductDetailActivity_MembersInjector implements MembersInjector<MiniProductDetailActivity> {
  private final Provider<ShopPreferenceManager> preferenceManagerProvider;
  private final Provider<ShopConfig> shopConfigProvider;
  private final Provider<AnalyticsManagerImpl> analyticsManagerProvider;
  private final Provider<SFMCManager> sfmcManagerProvider;

  public MiniProductDetailActivity_MembersInjector(Provider<ShopPreferenceManager> preferenceManagerProvider, Provider<ShopConfig> shopConfigProvider, Provider<AnalyticsManagerImpl> analyticsManagerProvider, Provider<SFMCManager> sfmcManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.shopConfigProvider = shopConfigProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sfmcManagerProvider = sfmcManagerProvider;
  }

  public static MembersInjector<MiniProductDetailActivity> create(Provider<ShopPreferenceManager> preferenceManagerProvider, Provider<ShopConfig> shopConfigProvider, Provider<AnalyticsManagerImpl> analyticsManagerProvider, Provider<SFMCManager> sfmcManagerProvider) {
    return new MiniProductDetailActivity_MembersInjector(preferenceManagerProvider, shopConfigProvider, analyticsManagerProvider, sfmcManagerProvider);
  }

  @Override
  public void injectMembers(MiniProductDetailActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectShopConfig(instance, shopConfigProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSfmcManager(instance, sfmcManagerProvider.get());
  }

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
