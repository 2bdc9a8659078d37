package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.components.common.GuestSizePreferencesManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import javax.inject.Provider;

/**
 * Factory for GuestSizePreferencesManager; the preference manager is resolved from its provider on
 * each get(), not at construction.
 */
public final class ShopModule_ProvideGuestSizePreferencesManagerFactory implements Factory<GuestSizePreferencesManager> {
  private final ShopModule module;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  /**
   * Only stores the module and provider; nothing is resolved yet, so building this factory cannot
   * trigger ShopPreferenceManager creation.
   */
  public ShopModule_ProvideGuestSizePreferencesManagerFactory(ShopModule module,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public GuestSizePreferencesManager get() {
    // The provider is read on every call, so whether the same preference manager is reused depends
    // on how that provider is scoped.
    return provideGuestSizePreferencesManager(module, preferenceManagerProvider.get());
  }

  public static ShopModule_ProvideGuestSizePreferencesManagerFactory create(
      ShopModule module, Provider<ShopPreferenceManager> preferenceManagerProvider) {
    return new ShopModule_ProvideGuestSizePreferencesManagerFactory(module, preferenceManagerProvider);
  }

  /** Proxies {@link ShopModule#provideGuestSizePreferencesManager(ShopPreferenceManager)}. */
  public static GuestSizePreferencesManager provideGuestSizePreferencesManager(
      ShopModule instance, ShopPreferenceManager preferenceManager) {
    // The module result must be non-null; a null return throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideGuestSizePreferencesManager(preferenceManager));
  }
}
