package com.ua.rensatix.search.data;

import com.ua.zenvenix.ecomm.uacapi.Uacapi;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * A factory for generating
 * {@link SearchDataManager}.
 */
public final class SearchDataManager_Factory implements Factory<SearchDataManager> {
  /**
   * Providers are kept rather than values, so each get() resolves fresh dependencies.
   */
  private final Provider<Uacapi> uacapiProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SearchDataManager_Factory(Provider<Uacapi> uacapiProvider,
      Provider<Scheduler> schedulerProvider) {
    this.uacapiProvider = uacapiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchDataManager get() {
    // A new SearchDataManager is built on every call; reuse depends on how the providers scope
    // their values.
    return newInstance(uacapiProvider.get(), schedulerProvider.get());
  }

  public static SearchDataManager_Factory create(Provider<Uacapi> uacapiProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SearchDataManager_Factory(uacapiProvider, schedulerProvider);
  }

  /**
   * Builds the manager directly, bypassing the providers.
   */
  public static SearchDataManager newInstance(Uacapi uacapi,
      Scheduler scheduler) {
    return new SearchDataManager(uacapi, scheduler);
  }
}
