/*
 * Holds one provider for each constructor argument of PersonalizationPreferencesDataManager. On
 * every get() it asks each provider for its value and builds a new manager from the cache, the
 * preference manager and the identity manager, in that order. create is a static shortcut to the
 * constructor.
 */
package com.ua.rensatix.misc.data;

import android.util.LruCache;

import dagger.internal.Factory;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import javax.inject.Provider;

/** Dagger factory for PersonalizationPreferencesDataManager: a new manager on each get(). */
public final class PersonalizationPreferencesDataManager_Factory implements Factory<PersonalizationPreferencesDataManager> {
  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  public PersonalizationPreferencesDataManager_Factory(Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider, Provider<IdentityManager> identityManagerProvider) {
    this.lruCacheProvider = lruCacheProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.identityManagerProvider = identityManagerProvider;
  }

  @Override
  public PersonalizationPreferencesDataManager get() {
    // The providers are read on each get(), so whether the three arguments are shared between
    // managers depends on how they are bound, not on this factory.
    return new PersonalizationPreferencesDataManager(lruCacheProvider.get(), preferenceManagerProvider.get(), identityManagerProvider.get());
  }

  public static PersonalizationPreferencesDataManager_Factory create(Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider, Provider<IdentityManager> identityManagerProvider) {
    return new PersonalizationPreferencesDataManager_Factory(lruCacheProvider, preferenceManagerProvider, identityManagerProvider);
  }
}
