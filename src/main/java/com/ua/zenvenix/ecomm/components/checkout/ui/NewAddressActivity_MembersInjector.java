package com.ua.zenvenix.ecomm.components.checkout.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for NewAddressActivity. Like the gift card injector, it only assigns the
 * presenter field.
 */
public final class NewAddressActivity_MembersInjector implements MembersInjector<NewAddressActivity> {
  private final Provider<CheckoutPresenter> presenterProvider;

  public NewAddressActivity_MembersInjector(Provider<CheckoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewAddressActivity> create(
      Provider<CheckoutPresenter> presenterProvider) {
    return new NewAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewAddressActivity instance) {
    // Each injection asks the provider again, and scoping decides whether the presenter is shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewAddressActivity instance, CheckoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
