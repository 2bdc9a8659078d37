package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.rensatix.social.data.CaldetorRepo;

/**
 * Factory for CaldetorRepo; holds only the module, so get() has no other dependencies to resolve
 * first.
 */
public final class ShopModule_ProvideCaldetorRepoFactory implements Factory<CaldetorRepo> {
  private final ShopModule module;

  public ShopModule_ProvideCaldetorRepoFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public CaldetorRepo get() {
    return provideCaldetorRepo(module);
  }

  public static ShopModule_ProvideCaldetorRepoFactory create(ShopModule module) {
    return new ShopModule_ProvideCaldetorRepoFactory(module);
  }

  /**
   * A null CaldetorRepo from the module is turned into an immediate failure by the not-null check.
   */
  public static CaldetorRepo provideCaldetorRepo(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCaldetorRepo());
  }
}
