package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.rensatix.common.app.NetworkListener;

/**
 * Factory for NetworkListener; takes only the module, so get() has no dependency resolution.
 */
public final class ShopModule_ProvideNetworkListenerFactory implements Factory<NetworkListener> {
  private final ShopModule module;

  public ShopModule_ProvideNetworkListenerFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public NetworkListener get() {
    return provideNetworkListener(module);
  }

  public static ShopModule_ProvideNetworkListenerFactory create(ShopModule module) {
    return new ShopModule_ProvideNetworkListenerFactory(module);
  }

  /**
   * A null NetworkListener from the module is rejected immediately instead of being injected.
   */
  public static NetworkListener provideNetworkListener(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkListener());
  }
}
