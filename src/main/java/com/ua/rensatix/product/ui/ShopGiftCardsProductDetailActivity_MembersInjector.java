package com.ua.rensatix.product.ui;

import android.util.LruCache;

import com.squareup.picasso.Picasso;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.sfmc.SFMCManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger member injector that assigns each dependency straight into the activity's non-private
 * fields, so these fields must stay visible to this package and keep their names and types.
 */
public final class ShopGiftCardsProductDetailActivity_MembersInjector implements MembersInjector<ShopGiftCardsProductDetailActivity> {
  private final Provider<Picasso> picassoProvider;
  private final Provider<LruCache<Object, Object>> lruCacheProvider;
  private final Provider<AnalyticsManagerImpl> analyticsManagerProvider;
  private final Provider<SFMCManager> sfmcManagerProvider;
  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  public ShopGiftCardsProductDetailActivity_MembersInjector(Provider<Picasso> picassoProvider, Provider<LruCache<Object, Object>> lruCacheProvider, Provider<AnalyticsManagerImpl> analyticsManagerProvider, Provider<SFMCManager> sfmcManagerProvider, Provider<ShopPreferenceManager> preferenceManagerProvider) {
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sfmcManagerProvider = sfmcManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<ShopGiftCardsProductDetailActivity> create(Provider<Picasso> picassoProvider, Provider<LruCache<Object, Object>> lruCacheProvider, Provider<AnalyticsManagerImpl> analyticsManagerProvider, Provider<SFMCManager> sfmcManagerProvider, Provider<ShopPreferenceManager> preferenceManagerProvider) {
    return new ShopGiftCardsProductDetailActivity_MembersInjector(picassoProvider, lruCacheProvider, analyticsManagerProvider, sfmcManagerProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(ShopGiftCardsProductDetailActivity instance) {
    injectPicasso(instance, picassoProvider.get());
    injectLruCache(instance, lruCacheProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSfmcManager(instance, sfmcManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPicasso(ShopGiftCardsProductDetailActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * The cache is keyed and valued by Object, so any type can be stored and callers must cast what
   * they read back.
   */
  public static void injectLruCache(ShopGiftCardsProductDetailActivity instance,
      LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }

  public static void injectAnalyticsManager(ShopGiftCardsProductDetailActivity instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSfmcManager(ShopGiftCardsProductDetailActivity instance,
      SFMCManager sfmcManager) {
    instance.sfmcManager = sfmcManager;
  }

  public static void injectPreferenceManager(ShopGiftCardsProductDetailActivity instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
