package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.picasso.Picasso;

/**
 * Factory for Picasso; no provider inputs, so instance reuse depends only on the module or an
 * outer scope.
 */
public final class ShopModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final ShopModule module;

  public ShopModule_ProvidePicassoFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    return providePicasso(module);
  }

  public static ShopModule_ProvidePicassoFactory create(ShopModule module) {
    return new ShopModule_ProvidePicassoFactory(module);
  }

  /**
   * Rejects a null Picasso from the module before it is injected.
   */
  public static Picasso providePicasso(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePicasso());
  }
}
