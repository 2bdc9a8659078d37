package com.ua.rensatix.product.ui;

import com.ua.rensatix.common.data.AnalyticsManagerImpl;

import dagger.MembersInjector;

/**
 * Member injector with a single field; the analytics manager is set only when the injection graph
 * calls this method.
 */
public final class ShopImageGalleryActivity_MembersInjector implements MembersInjector<ShopImageGalleryActivity> {

    public static void injectAnalyticsManager(ShopImageGalleryActivity instance,
                                              AnalyticsManagerImpl analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
