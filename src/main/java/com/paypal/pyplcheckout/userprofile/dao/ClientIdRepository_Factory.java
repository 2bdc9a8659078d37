package com.paypal.pyplcheckout.userprofile.dao;

import com.paypal.pyplcheckout.data.repositories.merchant.ClientIdRepository;
import dagger.internal.Factory;

/**
 * Stateless factory: each get() call builds a fresh ClientIdRepository, so sharing one factory
 * instance never shares repositories.
 */
public final class ClientIdRepository_Factory implements Factory<ClientIdRepository> {
  @Override
  public ClientIdRepository get() {
    return newInstance();
  }

  public static ClientIdRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientIdRepository newInstance() {
    return new ClientIdRepository();
  }

  /**
   * Holder class defers creating the shared factory until create() is first called; class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final ClientIdRepository_Factory INSTANCE = new ClientIdRepository_Factory();
  }
}
