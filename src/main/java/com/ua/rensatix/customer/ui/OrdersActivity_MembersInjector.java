package com.ua.rensatix.customer.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes the presenter field directly; it must stay visible to this package.
 */
public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  private final Provider<OrdersPresenter> presenterProvider;

  public OrdersActivity_MembersInjector(Provider<OrdersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrdersActivity instance, OrdersPresenter presenter) {
    instance.presenter = presenter;
  }
}
