package com.ua.rensatix.common.data;

import android.util.LruCache;

import dagger.internal.Factory;

import com.ua.velsania.service.CmsContentApi;
import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.customer.data.CustomerDataManager;
import com.ua.rensatix.social.data.CaldetorRepo;

import javax.inject.Provider;

/**
 * Builds a ShopStartupManager by pulling one value from each provider on every get(), so whether
 * instances are shared depends only on the providers' own scoping.
 */
public final class ShopStartupManager_Factory implements Factory<ShopStartupManager> {
  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<CmsContentApi> cmsContentApiProvider;

  private final Provider<CustomerDataManager> uacapiCustomerDataManagerProvider;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<CaldetorRepo> caldetorRepoProvider;

  /**
   * Providers are stored, not resolved, so no dependency is created until get() is called.
   */
  public ShopStartupManager_Factory(
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<CmsContentApi> cmsContentApiProvider,
      Provider<CustomerDataManager> uacapiCustomerDataManagerProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<CaldetorRepo> caldetorRepoProvider) {
    this.lruCacheProvider = lruCacheProvider;
    this.cmsContentApiProvider = cmsContentApiProvider;
    this.uacapiCustomerDataManagerProvider = uacapiCustomerDataManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.caldetorRepoProvider = caldetorRepoProvider;
  }

  @Override
  public ShopStartupManager get() {
    // The argument order must match newInstance and the ShopStartupManager constructor; several
    // slots differ only by type, so reordering here swaps nothing silently only because the types
    // differ.
    return newInstance(lruCacheProvider.get(), cmsContentApiProvider.get(), uacapiCustomerDataManagerProvider.get(), preferenceManagerProvider.get(), identityManagerProvider.get(), caldetorRepoProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory without resolving any of
   * them.
   */
  public static ShopStartupManager_Factory create(
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<CmsContentApi> cmsContentApiProvider,
      Provider<CustomerDataManager> uacapiCustomerDataManagerProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<CaldetorRepo> caldetorRepoProvider) {
    return new ShopStartupManager_Factory(lruCacheProvider, cmsContentApiProvider, uacapiCustomerDataManagerProvider, preferenceManagerProvider, identityManagerProvider, caldetorRepoProvider);
  }

  /**
   * Direct construction path that bypasses providers; callers supply already-resolved values.
   */
  public static ShopStartupManager newInstance(LruCache<Object, Object> lruCache,
      CmsContentApi cmsContentApi, CustomerDataManager uacapiCustomerDataManager,
      ShopPreferenceManager preferenceManager, IdentityManager identityManager,
      CaldetorRepo caldetorRepo) {
    return new ShopStartupManager(lruCache, cmsContentApi, uacapiCustomerDataManager, preferenceManager, identityManager, caldetorRepo);
  }
}
