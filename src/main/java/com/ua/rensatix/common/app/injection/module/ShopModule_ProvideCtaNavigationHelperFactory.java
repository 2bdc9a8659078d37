package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.components.common.util.CtaNavigationHelper;

/**
 * Factory for CtaNavigationHelper; every get() asks the module again, so any sharing of one
 * instance depends on the module or an outer scope.
 */
public final class ShopModule_ProvideCtaNavigationHelperFactory implements Factory<CtaNavigationHelper> {
  private final ShopModule module;

  public ShopModule_ProvideCtaNavigationHelperFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public CtaNavigationHelper get() {
    return provideCtaNavigationHelper(module);
  }

  public static ShopModule_ProvideCtaNavigationHelperFactory create(ShopModule module) {
    return new ShopModule_ProvideCtaNavigationHelperFactory(module);
  }

  /**
   * Wraps the module call so a null return is rejected at provision time rather than surfacing
   * later as a null dependency.
   */
  public static CtaNavigationHelper provideCtaNavigationHelper(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCtaNavigationHelper());
  }
}
