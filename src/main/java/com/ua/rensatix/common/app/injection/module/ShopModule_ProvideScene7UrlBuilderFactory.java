package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.shop.scene7.ImageRequestFactory;

/**
 * Takes no dependencies; each get() defers wholly to the module method.
 */
public final class ShopModule_ProvideScene7UrlBuilderFactory implements Factory<ImageRequestFactory> {
  private final ShopModule module;

  public ShopModule_ProvideScene7UrlBuilderFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ImageRequestFactory get() {
    return provideScene7UrlBuilder(module);
  }

  public static ShopModule_ProvideScene7UrlBuilderFactory create(ShopModule module) {
    return new ShopModule_ProvideScene7UrlBuilderFactory(module);
  }

  /** Proxies {@link ShopModule#provideScene7UrlBuilder()}. */
  public static ImageRequestFactory provideScene7UrlBuilder(ShopModule instance) {
    // A null builder from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideScene7UrlBuilder());
  }
}
