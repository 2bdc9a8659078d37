package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager;
import com.ua.rensatix.size.SizePreferencesRepo;

import javax.inject.Provider;

/**
 * Wraps the size preferences data manager, so each get() can, through that provider, also pull in
 * the identity, guest preferences and Uacapi dependencies.
 */
public final class ShopModule_ProvideSizePreferencesRepositoryFactory implements Factory<SizePreferencesRepo> {
  private final ShopModule module;

  private final Provider<SizePreferencesDataManager> sizePreferencesDataManagerProvider;

  public ShopModule_ProvideSizePreferencesRepositoryFactory(
      ShopModule module, Provider<SizePreferencesDataManager> sizePreferencesDataManagerProvider) {
    this.module = module;
    this.sizePreferencesDataManagerProvider = sizePreferencesDataManagerProvider;
  }

  @Override
  public SizePreferencesRepo get() {
    // The data manager comes from its provider on each call; sharing depends on that provider's
    // scope.
    return provideSizePreferencesRepository(module, sizePreferencesDataManagerProvider.get());
  }

  public static ShopModule_ProvideSizePreferencesRepositoryFactory create(
      ShopModule module, Provider<SizePreferencesDataManager> sizePreferencesDataManagerProvider) {
    return new ShopModule_ProvideSizePreferencesRepositoryFactory(
        module, sizePreferencesDataManagerProvider);
  }

  /**
   * Proxies {@link ShopModule#provideSizePreferencesRepository(SizePreferencesDataManager)}.
   */
  public static SizePreferencesRepo provideSizePreferencesRepository(
      ShopModule instance, SizePreferencesDataManager sizePreferencesDataManager) {
    // A null repository from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideSizePreferencesRepository(sizePreferencesDataManager));
  }
}
