package com.ua.rensatix.common.app.injection.module;

import c6.d_2;
import c6.g;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;

/**
 * The Bazaarvoice conversations client is built only by the module, and this factory adds no
 * inputs of its own.
 */
public final class ShopModule_ProvideBVConversationsClientFactory implements d_2<BVConversationsClient> {
  private final ShopModule module;

  public ShopModule_ProvideBVConversationsClientFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public BVConversationsClient get() {
    return provideBVConversationsClient(module);
  }

  public static ShopModule_ProvideBVConversationsClientFactory create(ShopModule module) {
    return new ShopModule_ProvideBVConversationsClientFactory(module);
  }

  public static BVConversationsClient provideBVConversationsClient(ShopModule instance) {
    // The module result passes through g.e.
    return g.e(instance.provideBVConversationsClient());
  }
}
