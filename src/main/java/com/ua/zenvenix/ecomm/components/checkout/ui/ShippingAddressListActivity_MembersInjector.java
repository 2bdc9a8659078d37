package com.ua.zenvenix.ecomm.components.checkout.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a ShippingAddressListActivity after construction; each injection
 * asks the provider anew.
 */
public final class ShippingAddressListActivity_MembersInjector implements MembersInjector<ShippingAddressListActivity> {

  private final Provider<CheckoutPresenter> presenterProvider;

  public ShippingAddressListActivity_MembersInjector(
      Provider<CheckoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShippingAddressListActivity> create(
      Provider<CheckoutPresenter> presenterProvider) {
    return new ShippingAddressListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShippingAddressListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShippingAddressListActivity instance,
      CheckoutPresenter presenter) {
    // Direct field write; presenter must stay non-private so code in this package can set it.
    instance.presenter = presenter;
  }
}
