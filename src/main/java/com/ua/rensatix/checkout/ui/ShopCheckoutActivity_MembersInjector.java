package com.ua.rensatix.checkout.ui;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.rensatix.common.app.ShopPersistentPreferenceManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.ShopConfig;
import com.ua.rensatix.common.data.sfmc.SFMCManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns each checkout dependency straight to its field, with no null check and no copy. A field
 * read before its inject call runs is still null.
 */
public final class ShopCheckoutActivity_MembersInjector
    implements MembersInjector<ShopCheckoutActivity> {
  private final Provider<ShopPersistentPreferenceManager> persistentPreferenceManagerProvider;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<ShopConfig> shopConfigProvider;

  private final Provider<SFMCManager> sfmcManagerProvider;

  private final Provider<AnalyticsManagerImpl> analyticsManagerProvider;

  public ShopCheckoutActivity_MembersInjector(Provider<ShopPersistentPreferenceManager> persistentPreferenceManagerProvider, Provider<ShopPreferenceManager> preferenceManagerProvider, Provider<IdentityManager> identityManagerProvider, Provider<ShopConfig> shopConfigProvider, Provider<SFMCManager> sfmcManagerProvider, Provider<AnalyticsManagerImpl> analyticsManagerProvider) {
    this.persistentPreferenceManagerProvider = persistentPreferenceManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.shopConfigProvider = shopConfigProvider;
    this.sfmcManagerProvider = sfmcManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ShopCheckoutActivity> create(Provider<ShopPersistentPreferenceManager> persistentPreferenceManagerProvider, Provider<ShopPreferenceManager> preferenceManagerProvider, Provider<IdentityManager> identityManagerProvider, Provider<ShopConfig> shopConfigProvider, Provider<SFMCManager> sfmcManagerProvider, Provider<AnalyticsManagerImpl> analyticsManagerProvider) {
    return new ShopCheckoutActivity_MembersInjector(persistentPreferenceManagerProvider, preferenceManagerProvider, identityManagerProvider, shopConfigProvider, sfmcManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ShopCheckoutActivity instance) {
    injectPersistentPreferenceManager(instance, persistentPreferenceManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectIdentityManager(instance, identityManagerProvider.get());
    injectShopConfig(instance, shopConfigProvider.get());
    injectSfmcManager(instance, sfmcManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPersistentPreferenceManager(ShopCheckoutActivity instance,
      ShopPersistentPreferenceManager persistentPreferenceManager) {
    // This import refers to the persistent preference manager, which is a different type from the
    // ShopPreferenceManager set below.
    instance.persistentPreferenceManager = persistentPreferenceManager;
  }

  public static void injectPreferenceManager(ShopCheckoutActivity instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectIdentityManager(ShopCheckoutActivity instance,
      IdentityManager identityManager) {
    // This IdentityManager is the ecomm one from com.ua.zenvenix.ecomm.components.common, not the
    // com.ua.dallavex one.
    instance.identityManager = identityManager;
  }

  public static void injectShopConfig(ShopCheckoutActivity instance, ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }

  public static void injectSfmcManager(ShopCheckoutActivity instance, SFMCManager sfmcManager) {
    instance.sfmcManager = sfmcManager;
  }

  public static void injectAnalyticsManager(ShopCheckoutActivity instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
