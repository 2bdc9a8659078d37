package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.rensatix.pdp.data.ProductDetailsRepository;

import javax.inject.Provider;

/**
 * Factory for ProductDetailsRepository; depends only on Uacapi, read from its provider on each
 * get().
 */
public final class ShopModule_ProvideProductRepositoryFactory implements Factory<ProductDetailsRepository> {
  private final ShopModule module;

  private final Provider<Uacapi> uacapiProvider;

  public ShopModule_ProvideProductRepositoryFactory(ShopModule module, Provider<Uacapi> uacapiProvider) {
    this.module = module;
    this.uacapiProvider = uacapiProvider;
  }

  @Override
  public ProductDetailsRepository get() {
    return provideProductRepository(module, uacapiProvider.get());
  }

  public static ShopModule_ProvideProductRepositoryFactory create(ShopModule module, Provider<Uacapi> uacapiProvider) {
    return new ShopModule_ProvideProductRepositoryFactory(module, uacapiProvider);
  }

  /**
   * Null from provideProductRepository is rejected at provision time so consumers never receive
   * null.
   */
  public static ProductDetailsRepository provideProductRepository(ShopModule instance, Uacapi uacapi) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductRepository(uacapi));
  }
}
