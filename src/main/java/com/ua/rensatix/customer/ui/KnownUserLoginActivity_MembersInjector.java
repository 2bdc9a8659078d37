package com.ua.rensatix.customer.ui;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Only the Picasso field is injected into this activity.
 */
public final class KnownUserLoginActivity_MembersInjector implements MembersInjector<KnownUserLoginActivity> {
  private final Provider<Picasso> picassoProvider;

  public KnownUserLoginActivity_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(KnownUserLoginActivity instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(KnownUserLoginActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
