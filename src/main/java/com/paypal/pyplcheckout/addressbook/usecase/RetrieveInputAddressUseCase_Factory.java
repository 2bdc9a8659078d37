package com.paypal.pyplcheckout.addressbook.usecase;

import dagger.internal.Factory;

import com.paypal.pyplcheckout.data.repositories.address.AddressRepository;
import com.paypal.pyplcheckout.domain.addressbook.RetrieveInputAddressUseCase;

import javax.inject.Provider;

/**
 * Dagger factory for RetrieveInputAddressUseCase. It makes no instance caching, so each get()
 * yields a fresh use case.
 */
public final class RetrieveInputAddressUseCase_Factory implements Factory<RetrieveInputAddressUseCase> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public RetrieveInputAddressUseCase_Factory(
      Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public RetrieveInputAddressUseCase get() {
    return newInstance(addressRepositoryProvider.get());
  }

  public static RetrieveInputAddressUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new RetrieveInputAddressUseCase_Factory(addressRepositoryProvider);
  }

  /**
   * Builds the use case directly from an already resolved repository, with no provider lookup.
   */
  public static RetrieveInputAddressUseCase newInstance(AddressRepository addressRepository) {
    return new RetrieveInputAddressUseCase(addressRepository);
  }
}
