package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.rensatix.common.util.SessionManager;

/**
 * Takes no providers; the session manager is created by the module alone on each get().
 */
public final class ShopModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final ShopModule module;

  public ShopModule_ProvideSessionManagerFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module);
  }

  public static ShopModule_ProvideSessionManagerFactory create(ShopModule module) {
    return new ShopModule_ProvideSessionManagerFactory(module);
  }

  /**
   * The module method must not return null; the check throws if it does.
   */
  public static SessionManager provideSessionManager(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager());
  }
}
