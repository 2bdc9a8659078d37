package com.paypal.pyplcheckout.userprofile.usecase;

import dagger.internal.Factory;

import com.paypal.pyplcheckout.data.repositories.merchant.ClientIdRepository;
import com.paypal.pyplcheckout.domain.userprofile.CacheClientIdUseCase;

import javax.inject.Provider;

/**
 * Each get() pulls a repository from the provider and wraps it in a new use case; whether
 * repositories are shared depends on the provider's scope.
 */
public final class CacheClientIdUseCase_Factory implements Factory<CacheClientIdUseCase> {
  private final Provider<ClientIdRepository> clientIdRepositoryProvider;

  public CacheClientIdUseCase_Factory(
      Provider<ClientIdRepository> clientIdRepositoryProvider) {
    this.clientIdRepositoryProvider = clientIdRepositoryProvider;
  }

  @Override
  public CacheClientIdUseCase get() {
    return newInstance(clientIdRepositoryProvider.get());
  }

  public static CacheClientIdUseCase_Factory create(
      Provider<ClientIdRepository> clientIdRepositoryProvider) {
    return new CacheClientIdUseCase_Factory(clientIdRepositoryProvider);
  }

  /**
   * Static entry point so callers can build the use case with an explicit repository, bypassing
   * the provider.
   */
  public static CacheClientIdUseCase newInstance(ClientIdRepository clientIdRepository) {
    return new CacheClientIdUseCase(clientIdRepository);
  }
}
