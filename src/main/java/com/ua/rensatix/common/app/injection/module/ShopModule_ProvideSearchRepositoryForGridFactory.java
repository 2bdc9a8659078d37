package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.rensatix.search.SearchRepository;

import javax.inject.Provider;

/**
 * Grid binding: same Uacapi input as the search and for-you bindings, kept distinct by the module
 * method it calls.
 */
public final class ShopModule_ProvideSearchRepositoryForGridFactory implements Factory<SearchRepository> {
  private final ShopModule module;

  private final Provider<Uacapi> uacapiProvider;

  public ShopModule_ProvideSearchRepositoryForGridFactory(ShopModule module,
      Provider<Uacapi> uacapiProvider) {
    this.module = module;
    this.uacapiProvider = uacapiProvider;
  }

  @Override
  public SearchRepository get() {
    return provideSearchRepositoryForGrid(module, uacapiProvider.get());
  }

  public static ShopModule_ProvideSearchRepositoryForGridFactory create(ShopModule module,
      Provider<Uacapi> uacapiProvider) {
    return new ShopModule_ProvideSearchRepositoryForGridFactory(module, uacapiProvider);
  }

  /**
   * A null from the module method is rejected here rather than passed on to the grid screen.
   */
  public static SearchRepository provideSearchRepositoryForGrid(ShopModule instance, Uacapi uacApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepositoryForGrid(uacApi));
  }
}
