package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import com.ua.zenvenix.ecomm.uacapi.Uacapi;

import javax.inject.Provider;

/**
 * Builds the Uacapi over an ApolloClient; several factories here take a Uacapi provider that can
 * lead back to this one.
 */
public final class ShopModule_ProvideUacapiFactory implements Factory<Uacapi> {
  private final ShopModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  public ShopModule_ProvideUacapiFactory(
      ShopModule module, Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public Uacapi get() {
    // The Apollo client is fetched at each get(), so whether it is shared depends on that
    // provider's scope.
    return provideUacapi(module, apolloClientProvider.get());
  }

  public static ShopModule_ProvideUacapiFactory create(
      ShopModule module, Provider<ApolloClient> apolloClientProvider) {
    return new ShopModule_ProvideUacapiFactory(module, apolloClientProvider);
  }

  /** Proxies {@link ShopModule#provideUacapi(ApolloClient)}. */
  public static Uacapi provideUacapi(ShopModule instance, ApolloClient apolloClient) {
    // A null Uacapi from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideUacapi(apolloClient));
  }
}
