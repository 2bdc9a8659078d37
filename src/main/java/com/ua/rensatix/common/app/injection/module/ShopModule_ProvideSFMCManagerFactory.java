package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.rensatix.common.data.sfmc.SFMCManager;

/**
 * Takes no dependencies, so each get() is just a call on the module instance.
 */
public final class ShopModule_ProvideSFMCManagerFactory implements Factory<SFMCManager> {
  private final ShopModule module;

  public ShopModule_ProvideSFMCManagerFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public SFMCManager get() {
    return provideSFMCManager(module);
  }

  public static ShopModule_ProvideSFMCManagerFactory create(ShopModule module) {
    return new ShopModule_ProvideSFMCManagerFactory(module);
  }

  /** Proxies {@link ShopModule#provideSFMCManager()}. */
  public static SFMCManager provideSFMCManager(ShopModule instance) {
    // A null manager from the module is rejected here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSFMCManager());
  }
}
