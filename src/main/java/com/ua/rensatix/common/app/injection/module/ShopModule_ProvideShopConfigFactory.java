package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.rensatix.common.data.ShopConfig;

/**
 * Calls the module for a config on every get(); nothing is cached here.
 */
public final class ShopModule_ProvideShopConfigFactory implements Factory<ShopConfig> {
  private final ShopModule module;

  public ShopModule_ProvideShopConfigFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopConfig get() {
    return provideShopConfig(module);
  }

  public static ShopModule_ProvideShopConfigFactory create(ShopModule module) {
    return new ShopModule_ProvideShopConfigFactory(module);
  }

  /** Proxies {@link ShopModule#provideShopConfig()}. */
  public static ShopConfig provideShopConfig(ShopModule instance) {
    // A null config from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideShopConfig());
  }
}
