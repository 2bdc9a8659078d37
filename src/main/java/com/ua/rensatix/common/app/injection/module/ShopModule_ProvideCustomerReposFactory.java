package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.rensatix.customer.CustomerRepos;

/**
 * Factory for CustomerRepos; no provider arguments, so the module alone decides what instance is
 * returned.
 */
public final class ShopModule_ProvideCustomerReposFactory implements Factory<CustomerRepos> {
  private final ShopModule module;

  public ShopModule_ProvideCustomerReposFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public CustomerRepos get() {
    return provideCustomerRepos(module);
  }

  public static ShopModule_ProvideCustomerReposFactory create(ShopModule module) {
    return new ShopModule_ProvideCustomerReposFactory(module);
  }

  /**
   * Rejects a null from the module at provision time so consumers never receive null.
   */
  public static CustomerRepos provideCustomerRepos(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerRepos());
  }
}
