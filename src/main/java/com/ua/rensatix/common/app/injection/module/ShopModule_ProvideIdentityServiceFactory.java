package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.ua.dallavex.services.IdentityService;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import javax.inject.Provider;

/**
 * Factory for IdentityService; needs the preference manager and Gson, both pulled fresh from
 * providers on each get().
 */
public final class ShopModule_ProvideIdentityServiceFactory implements Factory<IdentityService> {
  private final ShopModule module;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ShopModule_ProvideIdentityServiceFactory(
      ShopModule module,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IdentityService get() {
    // Preference manager is resolved before Gson; an exception from either prevents the module
    // call.
    return provideIdentityService(module, preferenceManagerProvider.get(), gsonProvider.get());
  }

  public static ShopModule_ProvideIdentityServiceFactory create(
      ShopModule module,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<Gson> gsonProvider) {
    return new ShopModule_ProvideIdentityServiceFactory(module, preferenceManagerProvider, gsonProvider);
  }

  /** Proxies {@link ShopModule#provideIdentityService(ShopPreferenceManager, Gson)}. */
  public static IdentityService provideIdentityService(
      ShopModule instance, ShopPreferenceManager preferenceManager, Gson gson) {
    // Rejects a null IdentityService so IdentityApiImpl construction never receives one.
    return Preconditions.checkNotNullFromProvides(instance.provideIdentityService(preferenceManager, gson));
  }
}
