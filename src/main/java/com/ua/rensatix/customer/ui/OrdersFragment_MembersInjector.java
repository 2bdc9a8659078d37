package com.ua.rensatix.customer.ui;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.ShopConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Four independent setters, one per field; none reads another, so call order does not matter.
 */
public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<Scene7UrlBuilder> scene7UrlBuilderProvider;

  private final Provider<ShopConfig> shopConfigProvider;

  public OrdersFragment_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<Scene7UrlBuilder> scene7UrlBuilderProvider,
      Provider<ShopConfig> shopConfigProvider) {
    this.picassoProvider = picassoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.scene7UrlBuilderProvider = scene7UrlBuilderProvider;
    this.shopConfigProvider = shopConfigProvider;
  }

  @Override
  public void injectMembers(OrdersFragment instance) {
    injectPicasso(instance, picassoProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectScene7UrlBuilder(instance, scene7UrlBuilderProvider.get());
    injectShopConfig(instance, shopConfigProvider.get());
  }

  public static void injectPicasso(OrdersFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * The preference manager is stored as passed, with no check for null.
   */
  public static void injectPreferenceManager(OrdersFragment instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectScene7UrlBuilder(OrdersFragment instance,
      Scene7UrlBuilder scene7UrlBuilder) {
    instance.scene7UrlBuilder = scene7UrlBuilder;
  }

  /**
   * The config is assigned directly; replacing it later overwrites the injected value.
   */
  public static void injectShopConfig(OrdersFragment instance, ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }
}
