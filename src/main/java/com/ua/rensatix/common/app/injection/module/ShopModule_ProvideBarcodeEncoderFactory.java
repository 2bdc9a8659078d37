package com.ua.rensatix.common.app.injection.module;

import c6.d_2;
import c6.g;

import com.ua.rensatix.loyalty.mobilepass.BarcodeEncoder;

/**
 * This factory has no dependencies, so each get() asks the module for a BarcodeEncoder.
 */
public final class ShopModule_ProvideBarcodeEncoderFactory implements d_2<BarcodeEncoder> {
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
    // Returns the module result through g.e.
    return g.e(instance.provideBarcodeEncoder());
  }
}
