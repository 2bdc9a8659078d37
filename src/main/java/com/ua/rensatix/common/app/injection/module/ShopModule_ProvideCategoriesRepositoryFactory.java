package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.rensatix.categories.data.CategoriesRepo;

/**
 * The categories repository has no injected inputs and is built by the module on each get().
 */
public final class ShopModule_ProvideCategoriesRepositoryFactory implements Factory<CategoriesRepo> {
  private final ShopModule module;

  public ShopModule_ProvideCategoriesRepositoryFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public CategoriesRepo get() {
    return provideCategoriesRepository(module);
  }

  public static ShopModule_ProvideCategoriesRepositoryFactory create(ShopModule module) {
    return new ShopModule_ProvideCategoriesRepositoryFactory(module);
  }

  public static CategoriesRepo provideCategoriesRepository(ShopModule instance) {
    // The module result passes through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoriesRepository());
  }
}
