package com.paypal.pyplcheckout.addressbook.usecase;

import dagger.internal.Factory;

import com.paypal.pyplcheckout.data.repositories.address.AddressRepository;
import com.paypal.pyplcheckout.domain.addressbook.RetrieveValidatedAddressUseCase;

import javax.inject.Provider;

/**
 * Dagger factory for RetrieveValidatedAddressUseCase. The provider is called lazily in get(), not
 * at construction.
 */
public final class RetrieveValidatedAddressUseCase_Factory implements Factory<RetrieveValidatedAddressUseCase> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public RetrieveValidatedAddressUseCase_Factory(
      Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public RetrieveValidatedAddressUseCase get() {
    return newInstance(addressRepositoryProvider.get());
  }

  public static RetrieveValidatedAddressUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new RetrieveValidatedAddressUseCase_Factory(addressRepositoryProvider);
  }

  /**
   * Static entry point so generated components can construct the use case straight from a resolved
   * repository.
   */
  public static RetrieveValidatedAddressUseCase newInstance(AddressRepository addressRepository) {
    return new RetrieveValidatedAddressUseCase(addressRepository);
  }
}
