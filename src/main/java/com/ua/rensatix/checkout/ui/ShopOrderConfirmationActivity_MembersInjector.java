package com.ua.rensatix.checkout.ui;

import android.util.LruCache;

import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper;
import com.ua.rensatix.common.data.ShopConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets three fields directly. Each setter is independent and replaces any value the field held
 * before.
 */
public final class ShopOrderConfirmationActivity_MembersInjector
    implements MembersInjector<ShopOrderConfirmationActivity> {
  private final Provider<Scene7ImageHelper> scene7ImageHelperProvider;

  private final Provider<ShopConfig> shopConfigProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  public ShopOrderConfirmationActivity_MembersInjector(Provider<Scene7ImageHelper> scene7ImageHelperProvider, Provider<ShopConfig> shopConfigProvider, Provider<LruCache<Object, Object>> lruCacheProvider) {
    this.scene7ImageHelperProvider = scene7ImageHelperProvider;
    this.shopConfigProvider = shopConfigProvider;
    this.lruCacheProvider = lruCacheProvider;
  }

  public static MembersInjector<ShopOrderConfirmationActivity> create(Provider<Scene7ImageHelper> scene7ImageHelperProvider, Provider<ShopConfig> shopConfigProvider, Provider<LruCache<Object, Object>> lruCacheProvider) {
    return new ShopOrderConfirmationActivity_MembersInjector(scene7ImageHelperProvider, shopConfigProvider, lruCacheProvider);
  }

  @Override
  public void injectMembers(ShopOrderConfirmationActivity instance) {
    injectScene7ImageHelper(instance, scene7ImageHelperProvider.get());
    injectShopConfig(instance, shopConfigProvider.get());
    injectLruCache(instance, lruCacheProvider.get());
  }

  /**
   * This helper comes from the ecomm scene7 util package, and it is stored without wrapping.
   */
  public static void injectScene7ImageHelper(ShopOrderConfirmationActivity instance,
      Scene7ImageHelper scene7ImageHelper) {
    instance.scene7ImageHelper = scene7ImageHelper;
  }

  public static void injectShopConfig(ShopOrderConfirmationActivity instance,
      ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }

  public static void injectLruCache(ShopOrderConfirmationActivity instance,
      LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }
}
