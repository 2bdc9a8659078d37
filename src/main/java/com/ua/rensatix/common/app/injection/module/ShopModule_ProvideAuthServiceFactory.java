package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.uacapi.service.network.AuthService;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import javax.inject.Provider;

/**
 * The preference manager is fetched from its provider on each get() and passed to the module.
 */
public final class ShopModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final ShopModule module;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  public ShopModule_ProvideAuthServiceFactory(ShopModule module,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AuthService get() {
    return provideAuthService(module, preferenceManagerProvider.get());
  }

  public static ShopModule_ProvideAuthServiceFactory create(ShopModule module,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    return new ShopModule_ProvideAuthServiceFactory(module, preferenceManagerProvider);
  }

  public static AuthService provideAuthService(ShopModule instance,
      ShopPreferenceManager preferenceManager) {
    // Returns the module's AuthService after checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthService(preferenceManager));
  }
}
