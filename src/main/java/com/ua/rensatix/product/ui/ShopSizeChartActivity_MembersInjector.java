package com.ua.rensatix.product.ui;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

/**
 * Assigns the shared Picasso instance into the activity's picasso field, which must stay
 * non-private.
 */
public final class ShopSizeChartActivity_MembersInjector implements MembersInjector<ShopSizeChartActivity> {
  public static void injectPicasso(ShopSizeChartActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
