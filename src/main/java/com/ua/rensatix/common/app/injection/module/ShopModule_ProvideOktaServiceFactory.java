package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.ua.dallavex.services.OktaService;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import javax.inject.Provider;

/**
 * Factory for OktaService; same inputs as the identity service factory, preference manager and
 * Gson, resolved lazily per get().
 */
public final class ShopModule_ProvideOktaServiceFactory implements Factory<OktaService> {
  private final ShopModule module;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ShopModule_ProvideOktaServiceFactory(
      ShopModule module,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OktaService get() {
    // Preferences are resolved before Gson; either failing stops the module call.
    return provideOktaService(module, preferenceManagerProvider.get(), gsonProvider.get());
  }

  public static ShopModule_ProvideOktaServiceFactory create(
      ShopModule module,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<Gson> gsonProvider) {
    return new ShopModule_ProvideOktaServiceFactory(module, preferenceManagerProvider, gsonProvider);
  }

  /** Proxies {@link ShopModule#provideOktaService(ShopPreferenceManager, Gson)}. */
  public static OktaService provideOktaService(
      ShopModule instance, ShopPreferenceManager preferenceManager, Gson gson) {
    // Rejects a null OktaService so IdentityApiImpl construction never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideOktaService(preferenceManager, gson));
  }
}
