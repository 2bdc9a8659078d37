package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.rensatix.common.data.AppVersionRepo;

/**
 * This factory takes no dependencies besides the module, and every get() delegates to it.
 */
public final class ShopModule_ProvideAppVersionRepositoryFactory implements Factory<AppVersionRepo> {
  private final ShopModule module;

  public ShopModule_ProvideAppVersionRepositoryFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public AppVersionRepo get() {
    return provideAppVersionRepository(module);
  }

  public static ShopModule_ProvideAppVersionRepositoryFactory create(ShopModule module) {
    return new ShopModule_ProvideAppVersionRepositoryFactory(module);
  }

  public static AppVersionRepo provideAppVersionRepository(ShopModule instance) {
    // The result of provideAppVersionRepository passes through checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersionRepository());
  }
}
