package com.ua.rensatix.customer.ui;

import dagger.MembersInjector;

/**
 * Injector for IdentityFragment whose injectMembers does nothing; the presenter is only set by
 * calling injectIdentityPresenter.
 */
public final class IdentityFragment_MembersInjector implements MembersInjector<IdentityFragment> {
  @Override
  public void injectMembers(IdentityFragment instance) {
    // Members are set through the static inject method.
  }

  /**
   * The presenter field must be non-private for this direct assignment to compile.
   */
  public static void injectIdentityPresenter(IdentityFragment instance,
      IdentityPresenter identityPresenter) {
    instance.identityPresenter = identityPresenter;
  }
}
