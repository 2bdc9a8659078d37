package com.ua.rensatix.customer.ui;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

/**
 * Only the Picasso field is injected into this activity.
 */
public final class KnownUserLoginActivity_MembersInjector implements MembersInjector<KnownUserLoginActivity> {
  public static void injectPicasso(KnownUserLoginActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
