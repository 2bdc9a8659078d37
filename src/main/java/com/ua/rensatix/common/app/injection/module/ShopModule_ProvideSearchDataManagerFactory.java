package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.rensatix.search.data.SearchDataManager;

import javax.inject.Provider;

/**
 * Builds the search data manager over a Uacapi fetched from its provider at each get().
 */
public final class ShopModule_ProvideSearchDataManagerFactory implements Factory<SearchDataManager> {
  private final ShopModule module;

  private final Provider<Uacapi> uacapiProvider;

  public ShopModule_ProvideSearchDataManagerFactory(
      ShopModule module, Provider<Uacapi> uacapiProvider) {
    this.module = module;
    this.uacapiProvider = uacapiProvider;
  }

  @Override
  public SearchDataManager get() {
    // Whether searches share one client depends on the Uacapi provider's scope, not on this
    // factory.
    return provideSearchDataManager(module, uacapiProvider.get());
  }

  public static ShopModule_ProvideSearchDataManagerFactory create(
      ShopModule module, Provider<Uacapi> uacapiProvider) {
    return new ShopModule_ProvideSearchDataManagerFactory(module, uacapiProvider);
  }

  /** Proxies {@link ShopModule#provideSearchDataManager(Uacapi)}. */
  public static SearchDataManager provideSearchDataManager(ShopModule instance, Uacapi uacapi) {
    // A null manager from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchDataManager(uacapi));
  }
}
