package com.ua.rensatix.customer.ui;

import android.util.LruCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the fragment's cache field directly, so that field must stay visible to this package.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  public LoginFragment_MembersInjector(Provider<LruCache<Object, Object>> lruCacheProvider) {
    this.lruCacheProvider = lruCacheProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The cache is fetched per injection; sharing across fragments depends only on how the
    // provider is scoped.
    injectLruCache(instance, lruCacheProvider.get());
  }

  public static void injectLruCache(LoginFragment instance,
      LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }
}
