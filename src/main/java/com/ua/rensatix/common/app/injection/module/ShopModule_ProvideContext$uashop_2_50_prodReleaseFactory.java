package com.ua.rensatix.common.app.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Context built by ShopModule; each get() call delegates to the module and does no
 * caching of its own.
 */
public final class ShopModule_ProvideContext$uashop_2_50_prodReleaseFactory implements Factory<Context> {
  private final ShopModule module;

  public ShopModule_ProvideContext$uashop_2_50_prodReleaseFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$uashop_2_50_prodRelease(module);
  }

  public static ShopModule_ProvideContext$uashop_2_50_prodReleaseFactory create(ShopModule module) {
    return new ShopModule_ProvideContext$uashop_2_50_prodReleaseFactory(module);
  }

  /**
   * Static path so callers can use the module method without a factory instance; a null from the
   * module fails here instead of being injected.
   */
  public static Context provideContext$uashop_2_50_prodRelease(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext$uashop_2_50_prodRelease());
  }
}
