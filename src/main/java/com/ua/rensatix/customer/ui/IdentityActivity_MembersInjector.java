package com.ua.rensatix.customer.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the presenter straight into the activity field; nothing else is set here.
 */
public final class IdentityActivity_MembersInjector implements MembersInjector<IdentityActivity> {
  private final Provider<IdentityPresenter> identityPresenterProvider;

  public IdentityActivity_MembersInjector(Provider<IdentityPresenter> identityPresenterProvider) {
    this.identityPresenterProvider = identityPresenterProvider;
  }

  @Override
  public void injectMembers(IdentityActivity instance) {
    injectIdentityPresenter(instance, identityPresenterProvider.get());
  }

  public static void injectIdentityPresenter(IdentityActivity instance,
      IdentityPresenter identityPresenter) {
    instance.identityPresenter = identityPresenter;
  }
}
