package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.rensatix.customer.data.OrdersDataManager;

import javax.inject.Provider;

/**
 * Factory for OrdersDataManager; depends only on Uacapi, resolved from its provider on each get().
 */
public final class ShopModule_ProvideOrderDataManagerFactory implements Factory<OrdersDataManager> {
  private final ShopModule module;

  private final Provider<Uacapi> uacapiProvider;

  public ShopModule_ProvideOrderDataManagerFactory(ShopModule module, Provider<Uacapi> uacapiProvider) {
    this.module = module;
    this.uacapiProvider = uacapiProvider;
  }

  @Override
  public OrdersDataManager get() {
    // A fresh provider read per call; reuse of the Uacapi instance is decided by that provider,
    // not here.
    return provideOrderDataManager(module, uacapiProvider.get());
  }

  public static ShopModule_ProvideOrderDataManagerFactory create(ShopModule module, Provider<Uacapi> uacapiProvider) {
    return new ShopModule_ProvideOrderDataManagerFactory(module, uacapiProvider);
  }

  public static OrdersDataManager provideOrderDataManager(ShopModule instance, Uacapi uacapi) {
    // A null OrdersDataManager from the module fails at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderDataManager(uacapi));
  }
}
