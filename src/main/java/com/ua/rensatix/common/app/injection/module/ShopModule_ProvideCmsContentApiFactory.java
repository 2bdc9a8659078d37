package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.ua.velsania.service.CmsContentApi;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import javax.inject.Provider;

/**
 * The Gson instance and the preference manager are both resolved on each get() before the API is
 * built.
 */
public final class ShopModule_ProvideCmsContentApiFactory implements Factory<CmsContentApi> {
  private final ShopModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  public ShopModule_ProvideCmsContentApiFactory(ShopModule module, Provider<Gson> gsonProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public CmsContentApi get() {
    // The Gson provider is called before the preference provider.
    return provideCmsContentApi(module, gsonProvider.get(), preferenceManagerProvider.get());
  }

  public static ShopModule_ProvideCmsContentApiFactory create(ShopModule module,
      Provider<Gson> gsonProvider, Provider<ShopPreferenceManager> preferenceManagerProvider) {
    return new ShopModule_ProvideCmsContentApiFactory(module, gsonProvider, preferenceManagerProvider);
  }

  public static CmsContentApi provideCmsContentApi(ShopModule instance, Gson gson,
      ShopPreferenceManager preferenceManager) {
    // Returns the CmsContentApi from the module after checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCmsContentApi(gson, preferenceManager));
  }
}
