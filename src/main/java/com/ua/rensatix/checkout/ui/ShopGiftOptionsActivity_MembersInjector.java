package com.ua.rensatix.checkout.ui;

import android.util.LruCache;

import com.squareup.picasso.Picasso;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the gift-options fields directly. Each static setter can be called alone, and no order is
 * enforced between them.
 */
public final class ShopGiftOptionsActivity_MembersInjector
    implements MembersInjector<ShopGiftOptionsActivity> {
  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<AnalyticsManagerImpl> analyticsManagerProvider;

  public ShopGiftOptionsActivity_MembersInjector(Provider<LruCache<Object, Object>> lruCacheProvider, Provider<Picasso> picassoProvider, Provider<AnalyticsManagerImpl> analyticsManagerProvider) {
    this.lruCacheProvider = lruCacheProvider;
    this.picassoProvider = picassoProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ShopGiftOptionsActivity> create(Provider<LruCache<Object, Object>> lruCacheProvider, Provider<Picasso> picassoProvider, Provider<AnalyticsManagerImpl> analyticsManagerProvider) {
    return new ShopGiftOptionsActivity_MembersInjector(lruCacheProvider, picassoProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ShopGiftOptionsActivity instance) {
    injectLruCache(instance, lruCacheProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * The cache is typed by Object keys and values, so nothing here limits what entries go into it.
   */
  public static void injectLruCache(ShopGiftOptionsActivity instance, LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }

  public static void injectPicasso(ShopGiftOptionsActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectAnalyticsManager(ShopGiftOptionsActivity instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
