package com.ua.rensatix.customer.ui;

import com.ua.rensatix.customer.data.OrdersDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a presenter per get() call, so each call yields a new OrdersPresenter instance.
 */
public final class OrdersPresenter_Factory implements Factory<OrdersPresenter> {
  private final Provider<OrdersDataManager> dataManagerProvider;

  public OrdersPresenter_Factory(Provider<OrdersDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Reads the data manager from the provider at each call rather than once at construction.
   */
  @Override
  public OrdersPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, kept so callers need not use new.
   */
  public static OrdersPresenter_Factory create(Provider<OrdersDataManager> dataManagerProvider) {
    return new OrdersPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter without a provider, from a data manager already in hand.
   */
  public static OrdersPresenter newInstance(OrdersDataManager dataManager) {
    return new OrdersPresenter(dataManager);
  }
}
