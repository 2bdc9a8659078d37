package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.dallavex.IdentityManager;
import com.ua.dallavex.services.IdentityApiImpl;

import javax.inject.Provider;

/**
 * Factory for the com.ua.dallavex IdentityManager, built from IdentityApiImpl; not the ecomm
 * IdentityManager of ProvideIdentityManagerFactory.
 */
public final class ShopModule_ProvideOktaIdentityManagerFactory
    implements Factory<IdentityManager> {
  private final ShopModule module;

  private final Provider<IdentityApiImpl> identityApiProvider;

  public ShopModule_ProvideOktaIdentityManagerFactory(
      ShopModule module, Provider<IdentityApiImpl> identityApiProvider) {
    this.module = module;
    this.identityApiProvider = identityApiProvider;
  }

  @Override
  public IdentityManager get() {
    // The IdentityApiImpl provider is read on each call, so the identity service, Okta service and
    // preferences chain is resolved first.
    return provideOktaIdentityManager(module, identityApiProvider.get());
  }

  public static ShopModule_ProvideOktaIdentityManagerFactory create(
      ShopModule module, Provider<IdentityApiImpl> identityApiProvider) {
    return new ShopModule_ProvideOktaIdentityManagerFactory(module, identityApiProvider);
  }

  /** Proxies {@link ShopModule#provideOktaIdentityManager(IdentityApiImpl)}. */
  public static IdentityManager provideOktaIdentityManager(
      ShopModule instance, IdentityApiImpl identityApi) {
    // Null from provideOktaIdentityManager throws here rather than being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideOktaIdentityManager(identityApi));
  }
}
