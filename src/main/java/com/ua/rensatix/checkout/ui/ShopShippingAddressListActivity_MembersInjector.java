package com.ua.rensatix.checkout.ui;

import com.ua.rensatix.common.data.AnalyticsManagerImpl;

import dagger.MembersInjector;

/**
 * The analytics manager is the only field this injector sets.
 */
public final class ShopShippingAddressListActivity_MembersInjector
    implements MembersInjector<ShopShippingAddressListActivity> {
  public static void injectAnalyticsManager(ShopShippingAddressListActivity instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
