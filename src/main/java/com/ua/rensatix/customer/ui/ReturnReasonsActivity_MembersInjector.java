package com.ua.rensatix.customer.ui;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder;

import dagger.MembersInjector;

public final class ReturnReasonsActivity_MembersInjector implements MembersInjector<ReturnReasonsActivity> {
  public static void injectPicasso(ReturnReasonsActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectScene7UrlBuilder(ReturnReasonsActivity instance,
      Scene7UrlBuilder scene7UrlBuilder) {
    instance.scene7UrlBuilder = scene7UrlBuilder;
  }
}
