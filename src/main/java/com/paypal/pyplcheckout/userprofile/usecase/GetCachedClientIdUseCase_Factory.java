package com.paypal.pyplcheckout.userprofile.usecase;

import dagger.internal.Factory;

import com.paypal.pyplcheckout.data.repositories.merchant.ClientIdRepository;
import com.paypal.pyplcheckout.domain.userprofile.GetCachedClientIdUseCase;

import javax.inject.Provider;

/**
 * Mirrors the cache use case factory: both use cases draw from the same repository provider, so a
 * scoped provider lets one read what the other stored.
 */
public final class GetCachedClientIdUseCase_Factory implements Factory<GetCachedClientIdUseCase> {
  private final Provider<ClientIdRepository> clientIdRepositoryProvider;

  public GetCachedClientIdUseCase_Factory(
      Provider<ClientIdRepository> clientIdRepositoryProvider) {
    this.clientIdRepositoryProvider = clientIdRepositoryProvider;
  }

  @Override
  public GetCachedClientIdUseCase get() {
    return newInstance(clientIdRepositoryProvider.get());
  }

  public static GetCachedClientIdUseCase_Factory create(
      Provider<ClientIdRepository> clientIdRepositoryProvider) {
    return new GetCachedClientIdUseCase_Factory(clientIdRepositoryProvider);
  }

  /**
   * Static entry point taking the repository directly, used by get() after resolving the provider.
   */
  public static GetCachedClientIdUseCase newInstance(ClientIdRepository clientIdRepository) {
    return new GetCachedClientIdUseCase(clientIdRepository);
  }
}
