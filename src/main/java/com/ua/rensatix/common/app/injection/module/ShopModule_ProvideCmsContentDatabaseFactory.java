package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.velsania.data.local.ContentDatabase;

/**
 * The content database comes only from the module, and ContentRepository depends on it.
 */
public final class ShopModule_ProvideCmsContentDatabaseFactory implements Factory<ContentDatabase> {
  private final ShopModule module;

  public ShopModule_ProvideCmsContentDatabaseFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ContentDatabase get() {
    return provideCmsContentDatabase(module);
  }

  public static ShopModule_ProvideCmsContentDatabaseFactory create(ShopModule module) {
    return new ShopModule_ProvideCmsContentDatabaseFactory(module);
  }

  public static ContentDatabase provideCmsContentDatabase(ShopModule instance) {
    // The module result passes through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCmsContentDatabase());
  }
}
