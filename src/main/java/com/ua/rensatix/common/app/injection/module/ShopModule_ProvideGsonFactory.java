package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

/**
 * Factory for the Gson used by the identity and Okta service factories through their Gson
 * providers.
 */
public final class ShopModule_ProvideGsonFactory implements Factory<Gson> {
  private final ShopModule module;

  public ShopModule_ProvideGsonFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ShopModule_ProvideGsonFactory create(ShopModule module) {
    return new ShopModule_ProvideGsonFactory(module);
  }

  /**
   * A null Gson from the module fails here instead of reaching those services.
   */
  public static Gson provideGson(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
