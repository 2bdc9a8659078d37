package com.ua.rensatix.misc.ui;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder;

import dagger.MembersInjector;

/**
 * Each method sets one field on an existing activity, so the fields must not be private and are
 * null until the matching call runs.
 */
public final class ForYouPreferencesActivity_MembersInjector implements MembersInjector<ForYouPreferencesActivity> {
  public static void injectOnboardingPresenter(ForYouPreferencesActivity instance,
      OnboardingPresenter onboardingPresenter) {
    instance.onboardingPresenter = onboardingPresenter;
  }

  public static void injectPicasso(ForYouPreferencesActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectScene7UrlBuilder(ForYouPreferencesActivity instance,
      Scene7UrlBuilder scene7UrlBuilder) {
    instance.scene7UrlBuilder = scene7UrlBuilder;
  }
}
