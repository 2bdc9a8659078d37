package com.ua.rensatix.customer.ui;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReturnReasonsActivity_MembersInjector implements MembersInjector<ReturnReasonsActivity> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<Scene7UrlBuilder> scene7UrlBuilderProvider;

  public ReturnReasonsActivity_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<Scene7UrlBuilder> scene7UrlBuilderProvider) {
    this.picassoProvider = picassoProvider;
    this.scene7UrlBuilderProvider = scene7UrlBuilderProvider;
  }

  @Override
  public void injectMembers(ReturnReasonsActivity instance) {
    injectPicasso(instance, picassoProvider.get());
    injectScene7UrlBuilder(instance, scene7UrlBuilderProvider.get());
  }

  public static void injectPicasso(ReturnReasonsActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectScene7UrlBuilder(ReturnReasonsActivity instance,
      Scene7UrlBuilder scene7UrlBuilder) {
    instance.scene7UrlBuilder = scene7UrlBuilder;
  }
}
