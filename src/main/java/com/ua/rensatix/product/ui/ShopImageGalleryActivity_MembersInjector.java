package com.ua.rensatix.product.ui;

import com.ua.rensatix.common.data.AnalyticsManagerImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Member injector with a single field; the analytics manager is set only when the injection graph
 * calls this method.
 */
public final class ShopImageGalleryActivity_MembersInjector implements MembersInjector<ShopImageGalleryActivity> {
  private final Provider<AnalyticsManagerImpl> analyticsManagerProvider;

  public ShopImageGalleryActivity_MembersInjector(Provider<AnalyticsManagerImpl> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ShopImageGalleryActivity> create(Provider<AnalyticsManagerImpl> analyticsManagerProvider) {
    return new ShopImageGalleryActivity_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ShopImageGalleryActivity instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

    public static void injectAnalyticsManager(ShopImageGalleryActivity instance,
                                              AnalyticsManagerImpl analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
