package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.rensatix.common.app.ShopPreferenceManager;

/**
 * Has no inputs; the redirect URL factory draws its preference manager through a provider of this
 * type.
 */
public final class ShopModule_ProvideShopPreferenceManagerFactory implements Factory<ShopPreferenceManager> {
  private final ShopModule module;

  public ShopModule_ProvideShopPreferenceManagerFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopPreferenceManager get() {
    return provideShopPreferenceManager(module);
  }

  public static ShopModule_ProvideShopPreferenceManagerFactory create(ShopModule module) {
    return new ShopModule_ProvideShopPreferenceManagerFactory(module);
  }

  /** Proxies {@link ShopModule#provideShopPreferenceManager()}. */
  public static ShopPreferenceManager provideShopPreferenceManager(ShopModule instance) {
    // A null manager from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideShopPreferenceManager());
  }
}
