package com.ua.rensatix.checkout.ui;

import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.ShopConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets three independent fields. Calling a setter again overwrites the earlier reference.
 */
public final class ShopShippingMethodListActivity_MembersInjector
    implements MembersInjector<ShopShippingMethodListActivity> {
  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManagerImpl> analyticsManagerProvider;

  private final Provider<ShopConfig> shopConfigProvider;

  public ShopShippingMethodListActivity_MembersInjector(Provider<ShopPreferenceManager> preferenceManagerProvider, Provider<AnalyticsManagerImpl> analyticsManagerProvider, Provider<ShopConfig> shopConfigProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.shopConfigProvider = shopConfigProvider;
  }

  public static MembersInjector<ShopShippingMethodListActivity> create(Provider<ShopPreferenceManager> preferenceManagerProvider, Provider<AnalyticsManagerImpl> analyticsManagerProvider, Provider<ShopConfig> shopConfigProvider) {
    return new ShopShippingMethodListActivity_MembersInjector(preferenceManagerProvider, analyticsManagerProvider, shopConfigProvider);
  }

  @Override
  public void injectMembers(ShopShippingMethodListActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectShopConfig(instance, shopConfigProvider.get());
  }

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
