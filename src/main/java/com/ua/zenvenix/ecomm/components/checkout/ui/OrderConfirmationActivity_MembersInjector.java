package com.ua.zenvenix.ecomm.components.checkout.ui;

import android.util.LruCache;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for OrderConfirmationActivity. It fills three fields, the image loader,
 * the Scene7 URL builder and the shared LruCache.
 */
public final class OrderConfirmationActivity_MembersInjector implements MembersInjector<OrderConfirmationActivity> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<Scene7UrlBuilder> scene7UrlBuilderProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  public OrderConfirmationActivity_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<Scene7UrlBuilder> scene7UrlBuilderProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider) {
    this.picassoProvider = picassoProvider;
    this.scene7UrlBuilderProvider = scene7UrlBuilderProvider;
    this.lruCacheProvider = lruCacheProvider;
  }

  public static MembersInjector<OrderConfirmationActivity> create(
      Provider<Picasso> picassoProvider,
      Provider<Scene7UrlBuilder> scene7UrlBuilderProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider) {
    return new OrderConfirmationActivity_MembersInjector(picassoProvider, scene7UrlBuilderProvider, lruCacheProvider);
  }

  @Override
  public void injectMembers(OrderConfirmationActivity instance) {
    // The fields are assigned one after another, and none of the three depends on another here. If
    // a provider throws, the fields injected before it stay set and the later ones are left
    // untouched.
    injectPicasso(instance, picassoProvider.get());
    injectScene7UrlBuilder(instance, scene7UrlBuilderProvider.get());
    injectLruCache(instance, lruCacheProvider.get());
  }

  /**
   * These static setters let injection be done by hand, for example in tests, without making a
   * provider.
   */
  public static void injectPicasso(OrderConfirmationActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectScene7UrlBuilder(OrderConfirmationActivity instance,
      Scene7UrlBuilder scene7UrlBuilder) {
    instance.scene7UrlBuilder = scene7UrlBuilder;
  }

  /**
   * The cache is typed Object to Object, so the same binding can be shared with the data managers
   * that take this type.
   */
  public static void injectLruCache(OrderConfirmationActivity instance,
      LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }
}
