package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;

/**
 * The Bazaarvoice conversations client is built only by the module, and this factory adds no
 * inputs of its own.
 */
public final class ShopModule_ProvideBVConversationsClientFactory implements Factory<BVConversationsClient> {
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
    // The module result passes through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideBVConversationsClient());
  }
}
