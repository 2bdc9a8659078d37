package com.ua.zenvenix.ecomm.components.checkout.ui;

import android.util.LruCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the presenter and cache fields of a CheckoutActivity after the activity has been
 * constructed elsewhere.
 */
public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {

  private final Provider<CheckoutPresenter> presenterProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  public CheckoutActivity_MembersInjector(Provider<CheckoutPresenter> presenterProvider, Provider<LruCache<Object, Object>> lruCacheProvider) {
    this.presenterProvider = presenterProvider;
    this.lruCacheProvider = lruCacheProvider;
  }

  public static MembersInjector<CheckoutActivity> create(
      Provider<CheckoutPresenter> presenterProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider) {
    return new CheckoutActivity_MembersInjector(presenterProvider, lruCacheProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // The presenter is set before the cache; no field reads the other here, so the order carries
    // no dependency.
    injectPresenter(instance, presenterProvider.get());
    injectLruCache(instance, lruCacheProvider.get());
  }

  public static void injectPresenter(CheckoutActivity instance,
      CheckoutPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the field directly, so lruCache must stay non-private and visible in this package.
   */
  public static void injectLruCache(CheckoutActivity instance,
      LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }
}
