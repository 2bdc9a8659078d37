package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.ua.zenvenix.ecomm.uacapi.service.network.RedirectUrlService;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import javax.inject.Provider;

/**
 * Each get() asks both providers for fresh values and calls the module method again, so any
 * caching or scoping of the result must happen outside this factory.
 */
public final class ShopModule_ProvideRedirectUrlServiceFactory implements Factory<RedirectUrlService> {
  private final ShopModule module;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ShopModule_ProvideRedirectUrlServiceFactory(
      ShopModule module,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RedirectUrlService get() {
    // The preference manager is fetched before the Gson instance; a provider that fails on get()
    // stops the build before the module method runs.
    return provideRedirectUrlService(module, preferenceManagerProvider.get(), gsonProvider.get());
  }

  public static ShopModule_ProvideRedirectUrlServiceFactory create(
      ShopModule module,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<Gson> gsonProvider) {
    return new ShopModule_ProvideRedirectUrlServiceFactory(
        module, preferenceManagerProvider, gsonProvider);
  }

  /** Proxies {@link ShopModule#provideRedirectUrlService(ShopPreferenceManager, Gson)}. */
  public static RedirectUrlService provideRedirectUrlService(
      ShopModule instance, ShopPreferenceManager preferenceManager, Gson gson) {
    // A null return from the module method is rejected here rather than handed to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideRedirectUrlService(preferenceManager, gson));
  }
}
