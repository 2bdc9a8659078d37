package com.ua.rensatix.checkout.ui;

import com.ua.rensatix.common.data.AnalyticsManagerImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The analytics manager is the only field this injector sets.
 */
public final class ShopShippingAddressListActivity_MembersInjector
    implements MembersInjector<ShopShippingAddressListActivity> {
  private final Provider<AnalyticsManagerImpl> analyticsManagerProvider;

  public ShopShippingAddressListActivity_MembersInjector(Provider<AnalyticsManagerImpl> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ShopShippingAddressListActivity> create(Provider<AnalyticsManagerImpl> analyticsManagerProvider) {
    return new ShopShippingAddressListActivity_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ShopShippingAddressListActivity instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(ShopShippingAddressListActivity instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
