package com.ua.rensatix.customer.ui;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each inject method writes one field, so the two can run in any order.
 */
public final class InitiateReturnActivity_MembersInjector implements MembersInjector<InitiateReturnActivity> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<Scene7UrlBuilder> scene7UrlBuilderProvider;

  public InitiateReturnActivity_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<Scene7UrlBuilder> scene7UrlBuilderProvider) {
    this.picassoProvider = picassoProvider;
    this.scene7UrlBuilderProvider = scene7UrlBuilderProvider;
  }

  public static MembersInjector<InitiateReturnActivity> create(Provider<Picasso> picassoProvider,
      Provider<Scene7UrlBuilder> scene7UrlBuilderProvider) {
    return new InitiateReturnActivity_MembersInjector(picassoProvider, scene7UrlBuilderProvider);
  }

  @Override
  public void injectMembers(InitiateReturnActivity instance) {
    injectPicasso(instance, picassoProvider.get());
    injectScene7UrlBuilder(instance, scene7UrlBuilderProvider.get());
  }

  public static void injectPicasso(InitiateReturnActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * The URL builder is stored as given; a null argument leaves the field null.
   */
  public static void injectScene7UrlBuilder(InitiateReturnActivity instance,
      Scene7UrlBuilder scene7UrlBuilder) {
    instance.scene7UrlBuilder = scene7UrlBuilder;
  }
}
