package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.components.common.GuestSizePreferencesManager;
import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager;
import com.ua.zenvenix.ecomm.uacapi.Uacapi;

import javax.inject.Provider;

/**
 * Combines the signed-in identity manager, the guest size preferences manager and the API client;
 * all three are resolved on every get().
 */
public final class ShopModule_ProvideSizePreferencesDataManagerFactory implements Factory<SizePreferencesDataManager> {
  private final ShopModule module;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<GuestSizePreferencesManager> guestSizePreferencesManagerProvider;

  private final Provider<Uacapi> uacapiProvider;

  public ShopModule_ProvideSizePreferencesDataManagerFactory(
      ShopModule module,
      Provider<IdentityManager> identityManagerProvider,
      Provider<GuestSizePreferencesManager> guestSizePreferencesManagerProvider,
      Provider<Uacapi> uacapiProvider) {
    this.module = module;
    this.identityManagerProvider = identityManagerProvider;
    this.guestSizePreferencesManagerProvider = guestSizePreferencesManagerProvider;
    this.uacapiProvider = uacapiProvider;
  }

  @Override
  public SizePreferencesDataManager get() {
    // The providers are read in constructor order (identity, guest preferences, Uacapi), which is
    // also the order of the module method's parameters, so reordering one side alone would pass
    // the wrong values.
    return provideSizePreferencesDataManager(
        module,
        identityManagerProvider.get(),
        guestSizePreferencesManagerProvider.get(),
        uacapiProvider.get());
  }

  public static ShopModule_ProvideSizePreferencesDataManagerFactory create(
      ShopModule module,
      Provider<IdentityManager> identityManagerProvider,
      Provider<GuestSizePreferencesManager> guestSizePreferencesManagerProvider,
      Provider<Uacapi> uacapiProvider) {
    return new ShopModule_ProvideSizePreferencesDataManagerFactory(
        module, identityManagerProvider, guestSizePreferencesManagerProvider, uacapiProvider);
  }

  /**
   * Proxies {@link ShopModule#provideSizePreferencesDataManager(IdentityManager,
   * GuestSizePreferencesManager, Uacapi)}.
   */
  public static SizePreferencesDataManager provideSizePreferencesDataManager(
      ShopModule instance,
      IdentityManager identityManager,
      GuestSizePreferencesManager guestSizePreferencesManager,
      Uacapi uacapi) {
    // A null data manager from the module is rejected here; the size preferences repository
    // factory depends on this result.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSizePreferencesDataManager(
            identityManager, guestSizePreferencesManager, uacapi));
  }
}
