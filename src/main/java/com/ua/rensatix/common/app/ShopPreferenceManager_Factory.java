package com.ua.rensatix.common.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ShopPreferenceManager from a Context, resolved again on each get().
 */
public final class ShopPreferenceManager_Factory implements Factory<ShopPreferenceManager> {
  private final Provider<Context> contextProvider;

  public ShopPreferenceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopPreferenceManager get() {
    return newInstance(contextProvider.get());
  }

  public static ShopPreferenceManager_Factory create(Provider<Context> contextProvider) {
    return new ShopPreferenceManager_Factory(contextProvider);
  }

  /**
   * Passes the context straight to the constructor with no wrapping or null check.
   */
  public static ShopPreferenceManager newInstance(Context context) {
    return new ShopPreferenceManager(context);
  }
}
