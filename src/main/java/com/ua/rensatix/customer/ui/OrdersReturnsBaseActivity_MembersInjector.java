package com.ua.rensatix.customer.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's presenter field directly; renaming or privatising the field breaks this
 * assignment.
 */
public final class OrdersReturnsBaseActivity_MembersInjector implements MembersInjector<OrdersReturnsBaseActivity> {
  private final Provider<OrdersPresenter> ordersPresenterProvider;

  public OrdersReturnsBaseActivity_MembersInjector(
      Provider<OrdersPresenter> ordersPresenterProvider) {
    this.ordersPresenterProvider = ordersPresenterProvider;
  }

  @Override
  public void injectMembers(OrdersReturnsBaseActivity instance) {
    // Gets a fresh value from the provider on each injection rather than holding one here.
    injectOrdersPresenter(instance, ordersPresenterProvider.get());
  }

  public static void injectOrdersPresenter(OrdersReturnsBaseActivity instance,
      OrdersPresenter ordersPresenter) {
    instance.ordersPresenter = ordersPresenter;
  }
}
