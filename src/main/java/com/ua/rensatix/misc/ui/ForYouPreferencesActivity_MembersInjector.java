package com.ua.rensatix.misc.ui;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each static method sets one field on an existing activity, so the fields must not be private and are
 * null until the matching call runs.
 */
public final class ForYouPreferencesActivity_MembersInjector implements MembersInjector<ForYouPreferencesActivity> {
  private final Provider<OnboardingPresenter> onboardingPresenterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Scene7UrlBuilder> scene7UrlBuilderProvider;

  public ForYouPreferencesActivity_MembersInjector(
      Provider<OnboardingPresenter> onboardingPresenterProvider, Provider<Picasso> picassoProvider,
      Provider<Scene7UrlBuilder> scene7UrlBuilderProvider) {
    this.onboardingPresenterProvider = onboardingPresenterProvider;
    this.picassoProvider = picassoProvider;
    this.scene7UrlBuilderProvider = scene7UrlBuilderProvider;
  }

  @Override
  public void injectMembers(ForYouPreferencesActivity instance) {
    injectOnboardingPresenter(instance, onboardingPresenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectScene7UrlBuilder(instance, scene7UrlBuilderProvider.get());
  }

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
