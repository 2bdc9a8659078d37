package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.dallavex.services.IdentityApiImpl;
import com.ua.dallavex.services.IdentityService;
import com.ua.dallavex.services.OktaService;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import javax.inject.Provider;

/**
 * Factory for IdentityApiImpl, which ProvideOktaIdentityManagerFactory consumes through its
 * provider, so this sits upstream of that manager.
 */
public final class ShopModule_ProvideIdentityApiFactory implements Factory<IdentityApiImpl> {
  private final ShopModule module;

  private final Provider<IdentityService> identityServiceProvider;

  private final Provider<OktaService> oktaServiceProvider;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  /**
   * Keeps providers, not instances, so the identity service, Okta service and preferences are
   * created lazily when get() runs.
   */
  public ShopModule_ProvideIdentityApiFactory(
      ShopModule module,
      Provider<IdentityService> identityServiceProvider,
      Provider<OktaService> oktaServiceProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.identityServiceProvider = identityServiceProvider;
    this.oktaServiceProvider = oktaServiceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public IdentityApiImpl get() {
    // Resolves the three providers in argument order (identity service, Okta service, preferences)
    // and passes them to the module; any provider failure stops before the module call.
    return provideIdentityApi(
        module,
        identityServiceProvider.get(),
        oktaServiceProvider.get(),
        preferenceManagerProvider.get());
  }

  public static ShopModule_ProvideIdentityApiFactory create(
      ShopModule module,
      Provider<IdentityService> identityServiceProvider,
      Provider<OktaService> oktaServiceProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    return new ShopModule_ProvideIdentityApiFactory(
        module, identityServiceProvider, oktaServiceProvider, preferenceManagerProvider);
  }

  /** Proxies {@link ShopModule#provideIdentityApi(IdentityService, OktaService, ShopPreferenceManager)}. */
  public static IdentityApiImpl provideIdentityApi(
      ShopModule instance,
      IdentityService identityService,
      OktaService oktaService,
      ShopPreferenceManager preferenceManager) {
    // Null from provideIdentityApi is rejected here so downstream Okta identity manager
    // construction never sees null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideIdentityApi(identityService, oktaService, preferenceManager));
  }
}
