package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.components.checkout.data.PayPalManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import javax.inject.Provider;

/**
 * Factory for PayPalManager; the preference manager is resolved on each get() rather than captured
 * at construction.
 */
public final class ShopModule_ProvidePayPalManagerFactory implements Factory<PayPalManager> {
  private final ShopModule module;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  public ShopModule_ProvidePayPalManagerFactory(
      ShopModule module, Provider<ShopPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public PayPalManager get() {
    // Whether every PayPalManager sees the same preference manager depends on that provider's
    // scope.
    return providePayPalManager(module, preferenceManagerProvider.get());
  }

  public static ShopModule_ProvidePayPalManagerFactory create(
      ShopModule module, Provider<ShopPreferenceManager> preferenceManagerProvider) {
    return new ShopModule_ProvidePayPalManagerFactory(module, preferenceManagerProvider);
  }

  /** Proxies {@link ShopModule#providePayPalManager(ShopPreferenceManager)}. */
  public static PayPalManager providePayPalManager(
      ShopModule instance, ShopPreferenceManager preferenceManager) {
    // A null PayPalManager from the module throws at provision time.
    return Preconditions.checkNotNullFromProvides(instance.providePayPalManager(preferenceManager));
  }
}
