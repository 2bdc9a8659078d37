package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.rensatix.search.SearchRepository;

import javax.inject.Provider;

/**
 * Search binding: like the grid and for-you factories, but routed to the module's search-specific
 * method.
 */
public final class ShopModule_ProvideSearchRepositoryForSearchFactory implements Factory<SearchRepository> {
  private final ShopModule module;

  private final Provider<Uacapi> uacapiProvider;

  public ShopModule_ProvideSearchRepositoryForSearchFactory(ShopModule module,
      Provider<Uacapi> uacapiProvider) {
    this.module = module;
    this.uacapiProvider = uacapiProvider;
  }

  @Override
  public SearchRepository get() {
    return provideSearchRepositoryForSearch(module, uacapiProvider.get());
  }

  public static ShopModule_ProvideSearchRepositoryForSearchFactory create(ShopModule module,
      Provider<Uacapi> uacapiProvider) {
    return new ShopModule_ProvideSearchRepositoryForSearchFactory(module, uacapiProvider);
  }

  /**
   * Null from the module becomes an exception at provision time instead of a later failure.
   */
  public static SearchRepository provideSearchRepositoryForSearch(ShopModule instance,
      Uacapi uacApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepositoryForSearch(uacApi));
  }
}
