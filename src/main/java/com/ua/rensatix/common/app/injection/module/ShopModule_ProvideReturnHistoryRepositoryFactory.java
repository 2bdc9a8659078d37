package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.rensatix.customer.data.ReturnHistoryRepo;

import javax.inject.Provider;

/**
 * Builds the repository from a Uacapi taken from its provider on every get(); the factory itself
 * keeps no instance.
 */
public final class ShopModule_ProvideReturnHistoryRepositoryFactory implements Factory<ReturnHistoryRepo> {
  private final ShopModule module;

  private final Provider<Uacapi> uacapiProvider;

  public ShopModule_ProvideReturnHistoryRepositoryFactory(
      ShopModule module, Provider<Uacapi> uacapiProvider) {
    this.module = module;
    this.uacapiProvider = uacapiProvider;
  }

  @Override
  public ReturnHistoryRepo get() {
    // The Uacapi is resolved at call time, so a scoped provider decides whether repositories share
    // one client.
    return provideReturnHistoryRepository(module, uacapiProvider.get());
  }

  public static ShopModule_ProvideReturnHistoryRepositoryFactory create(
      ShopModule module, Provider<Uacapi> uacapiProvider) {
    return new ShopModule_ProvideReturnHistoryRepositoryFactory(module, uacapiProvider);
  }

  /** Proxies {@link ShopModule#provideReturnHistoryRepository(Uacapi)}. */
  public static ReturnHistoryRepo provideReturnHistoryRepository(
      ShopModule instance, Uacapi uacapi) {
    // A null repository from the module is rejected here and never reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideReturnHistoryRepository(uacapi));
  }
}
