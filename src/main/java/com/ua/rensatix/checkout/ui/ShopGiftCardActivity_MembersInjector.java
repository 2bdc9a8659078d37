package com.ua.rensatix.checkout.ui;

import com.ua.rensatix.common.app.ShopPersistentPreferenceManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.ShopConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills four fields on ShopGiftCardActivity. The analytics field is typed as the concrete
 * AnalyticsManagerImpl, so that exact class must be bound in the graph.
 */
public final class ShopGiftCardActivity_MembersInjector implements MembersInjector<ShopGiftCardActivity> {
  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<ShopPersistentPreferenceManager> persistentPreferenceManagerProvider;

  private final Provider<AnalyticsManagerImpl> analyticsManagerProvider;

  private final Provider<ShopConfig> shopConfigProvider;

  public ShopGiftCardActivity_MembersInjector(
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<ShopPersistentPreferenceManager> persistentPreferenceManagerProvider,
      Provider<AnalyticsManagerImpl> analyticsManagerProvider,
      Provider<ShopConfig> shopConfigProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.persistentPreferenceManagerProvider = persistentPreferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.shopConfigProvider = shopConfigProvider;
  }

  public static MembersInjector<ShopGiftCardActivity> create(
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<ShopPersistentPreferenceManager> persistentPreferenceManagerProvider,
      Provider<AnalyticsManagerImpl> analyticsManagerProvider,
      Provider<ShopConfig> shopConfigProvider) {
    return new ShopGiftCardActivity_MembersInjector(preferenceManagerProvider, persistentPreferenceManagerProvider, analyticsManagerProvider, shopConfigProvider);
  }

  /**
   * Must run before the activity reads any of these fields, since until then they stay null.
   */
  @Override
  public void injectMembers(ShopGiftCardActivity instance) {
    // Both preference managers are injected separately; they are distinct types and neither is
    // derived from the other.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectPersistentPreferenceManager(instance, persistentPreferenceManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectShopConfig(instance, shopConfigProvider.get());
  }

  public static void injectPreferenceManager(ShopGiftCardActivity instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectPersistentPreferenceManager(ShopGiftCardActivity instance,
      ShopPersistentPreferenceManager persistentPreferenceManager) {
    instance.persistentPreferenceManager = persistentPreferenceManager;
  }

  public static void injectAnalyticsManager(ShopGiftCardActivity instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Overwrites shopConfig on each call; no check against an earlier value.
   */
  public static void injectShopConfig(ShopGiftCardActivity instance, ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }
}
