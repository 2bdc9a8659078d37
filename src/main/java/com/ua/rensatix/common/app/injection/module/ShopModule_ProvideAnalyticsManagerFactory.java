package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;

import javax.inject.Provider;

/**
 * Resolves both providers on each get() and hands the results to
 * ShopModule.provideAnalyticsManager.
 */
public final class ShopModule_ProvideAnalyticsManagerFactory
    implements Factory<AnalyticsManagerImpl> {
  private final ShopModule module;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  public ShopModule_ProvideAnalyticsManagerFactory(ShopModule module,
      Provider<IdentityManager> identityManagerProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.identityManagerProvider = identityManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AnalyticsManagerImpl get() {
    // The identity provider is called before the preference provider, since Java evaluates
    // arguments left to right.
    return provideAnalyticsManager(module, identityManagerProvider.get(), preferenceManagerProvider.get());
  }

  public static ShopModule_ProvideAnalyticsManagerFactory create(ShopModule module,
      Provider<IdentityManager> identityManagerProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    return new ShopModule_ProvideAnalyticsManagerFactory(module, identityManagerProvider, preferenceManagerProvider);
  }

  public static AnalyticsManagerImpl provideAnalyticsManager(ShopModule instance,
      IdentityManager identityManager, ShopPreferenceManager preferenceManager) {
    // The module's result goes through checkNotNullFromProvides before it is returned. This static method can be called
    // without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsManager(identityManager, preferenceManager));
  }
}
