package com.ua.rensatix.common.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ShopPersistentPreferenceManager on every get(), using whatever Context the provider
 * supplies at that moment.
 */
public final class ShopPersistentPreferenceManager_Factory
    implements Factory<ShopPersistentPreferenceManager> {
  private final Provider<Context> contextProvider;

  public ShopPersistentPreferenceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopPersistentPreferenceManager get() {
    // The Context is resolved here at call time, not in the constructor.
    return newInstance(contextProvider.get());
  }

  public static ShopPersistentPreferenceManager_Factory create(Provider<Context> contextProvider) {
    return new ShopPersistentPreferenceManager_Factory(contextProvider);
  }

  /**
   * A static entry point that builds an instance from a Context with no provider involved.
   */
  public static ShopPersistentPreferenceManager newInstance(Context context) {
    return new ShopPersistentPreferenceManager(context);
  }
}
