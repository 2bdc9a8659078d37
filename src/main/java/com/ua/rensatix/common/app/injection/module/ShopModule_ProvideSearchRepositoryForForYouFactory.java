package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.rensatix.search.SearchRepository;

import javax.inject.Provider;

/**
 * One of three SearchRepository factories differing only in which module method they call, so each
 * screen gets its own repository binding.
 */
public final class ShopModule_ProvideSearchRepositoryForForYouFactory implements Factory<SearchRepository> {
  private final ShopModule module;

  private final Provider<Uacapi> uacapiProvider;

  public ShopModule_ProvideSearchRepositoryForForYouFactory(ShopModule module,
      Provider<Uacapi> uacapiProvider) {
    this.module = module;
    this.uacapiProvider = uacapiProvider;
  }

  @Override
  public SearchRepository get() {
    return provideSearchRepositoryForForYou(module, uacapiProvider.get());
  }

  public static ShopModule_ProvideSearchRepositoryForForYouFactory create(ShopModule module,
      Provider<Uacapi> uacapiProvider) {
    return new ShopModule_ProvideSearchRepositoryForForYouFactory(module, uacapiProvider);
  }

  /**
   * Throws if the module returns null, so callers never receive a missing repository.
   */
  public static SearchRepository provideSearchRepositoryForForYou(ShopModule instance,
      Uacapi uacApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepositoryForForYou(uacApi));
  }
}
