package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.rensatix.loyalty.mobilepass.BarcodeEncoder;

/**
 * This factory has no dependencies, so each get() asks the module for a BarcodeEncoder.
 */
public final class ShopModule_ProvideBarcodeEncoderFactory implements Factory<BarcodeEncoder> {
  private final ShopModule module;

  public ShopModule_ProvideBarcodeEncoderFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public BarcodeEncoder get() {
    return provideBarcodeEncoder(module);
  }

  public static ShopModule_ProvideBarcodeEncoderFactory create(ShopModule module) {
    return new ShopModule_ProvideBarcodeEncoderFactory(module);
  }

  public static BarcodeEncoder provideBarcodeEncoder(ShopModule instance) {
    // Returns the module result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeEncoder());
  }
}
