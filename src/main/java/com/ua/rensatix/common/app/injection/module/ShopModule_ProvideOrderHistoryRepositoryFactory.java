package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.rensatix.customer.data.OrderHistoryRepo;

import javax.inject.Provider;

/**
 * Factory for OrderHistoryRepo; like the orders data manager it needs only Uacapi, read from the
 * provider per get().
 */
public final class ShopModule_ProvideOrderHistoryRepositoryFactory implements Factory<OrderHistoryRepo> {
  private final ShopModule module;

  private final Provider<Uacapi> uacapiProvider;

  public ShopModule_ProvideOrderHistoryRepositoryFactory(ShopModule module, Provider<Uacapi> uacapiProvider) {
    this.module = module;
    this.uacapiProvider = uacapiProvider;
  }

  @Override
  public OrderHistoryRepo get() {
    return provideOrderHistoryRepository(module, uacapiProvider.get());
  }

  public static ShopModule_ProvideOrderHistoryRepositoryFactory create(ShopModule module, Provider<Uacapi> uacapiProvider) {
    return new ShopModule_ProvideOrderHistoryRepositoryFactory(module, uacapiProvider);
  }

  /**
   * Null from provideOrderHistoryRepository is rejected here instead of reaching consumers of the
   * repo.
   */
  public static OrderHistoryRepo provideOrderHistoryRepository(ShopModule instance, Uacapi uacapi) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderHistoryRepository(uacapi));
  }
}
