package com.ua.rensatix.checkout.ui;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the identity manager and the concrete analytics manager on the card entry activity, in that
 * order.
 */
public final class ShopPciNewCardActivity_MembersInjector implements MembersInjector<ShopPciNewCardActivity> {
  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<AnalyticsManagerImpl> analyticsManagerProvider;

  public ShopPciNewCardActivity_MembersInjector(
      Provider<IdentityManager> identityManagerProvider,
      Provider<AnalyticsManagerImpl> analyticsManagerProvider) {
    this.identityManagerProvider = identityManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ShopPciNewCardActivity> create(
      Provider<IdentityManager> identityManagerProvider,
      Provider<AnalyticsManagerImpl> analyticsManagerProvider) {
    return new ShopPciNewCardActivity_MembersInjector(identityManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ShopPciNewCardActivity instance) {
    // Each field comes from its own provider; a null from a provider is stored as is.
    injectIdentityManager(instance, identityManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectIdentityManager(ShopPciNewCardActivity instance,
      IdentityManager identityManager) {
    instance.identityManager = identityManager;
  }

  public static void injectAnalyticsManager(ShopPciNewCardActivity instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
