package com.ua.rensatix.customer.ui;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder;

import dagger.MembersInjector;

/**
 * Each inject method writes one field, so the two can run in any order.
 */
public final class InitiateReturnActivity_MembersInjector implements MembersInjector<InitiateReturnActivity> {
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
