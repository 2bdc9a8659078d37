package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Resolves the preference manager and the token interceptor on each get(), then builds the client
 * through the module.
 */
public final class ShopModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  private final ShopModule module;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<Interceptor> tokenInterceptorProvider;

  public ShopModule_ProvideApolloClientFactory(ShopModule module,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<Interceptor> tokenInterceptorProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  @Override
  public ApolloClient get() {
    // The interceptor comes from a Provider<Interceptor>, so any okhttp3 Interceptor bound there
    // is passed in.
    return provideApolloClient(module, preferenceManagerProvider.get(), tokenInterceptorProvider.get());
  }

  public static ShopModule_ProvideApolloClientFactory create(ShopModule module,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<Interceptor> tokenInterceptorProvider) {
    return new ShopModule_ProvideApolloClientFactory(module, preferenceManagerProvider, tokenInterceptorProvider);
  }

  public static ApolloClient provideApolloClient(ShopModule instance,
      ShopPreferenceManager preferenceManager, Interceptor tokenInterceptor) {
    // checkNotNullFromProvides wraps the module result. This method takes already-resolved values, not providers.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloClient(preferenceManager, tokenInterceptor));
  }
}
