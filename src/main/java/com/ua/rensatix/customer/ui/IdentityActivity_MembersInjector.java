package com.ua.rensatix.customer.ui;

import dagger.MembersInjector;

/**
 * Assigns the presenter straight into the activity field; nothing else is set here.
 */
public final class IdentityActivity_MembersInjector implements MembersInjector<IdentityActivity> {
  public static void injectIdentityPresenter(IdentityActivity instance,
      IdentityPresenter identityPresenter) {
    instance.identityPresenter = identityPresenter;
  }
}
