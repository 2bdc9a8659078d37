package com.paypal.pyplcheckout.addressbook.usecase;

import dagger.internal.Factory;

import com.paypal.pyplcheckout.data.repositories.address.AddressRepository;
import com.paypal.pyplcheckout.domain.addressbook.AddShippingUseCase;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AddShippingUseCase on each get(), reading the repository from
 * its provider at that moment.
 */
public final class AddShippingUseCase_Factory implements Factory<AddShippingUseCase> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public AddShippingUseCase_Factory(Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public AddShippingUseCase get() {
    return newInstance(addressRepositoryProvider.get());
  }

  public static AddShippingUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new AddShippingUseCase_Factory(addressRepositoryProvider);
  }

  /**
   * Static entry point so generated components can construct the use case without a factory
   * instance.
   */
  public static AddShippingUseCase newInstance(AddressRepository addressRepository) {
    return new AddShippingUseCase(addressRepository);
  }
}
