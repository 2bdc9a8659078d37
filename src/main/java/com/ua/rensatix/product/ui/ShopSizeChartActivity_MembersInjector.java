package com.ua.rensatix.product.ui;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the shared Picasso instance into the activity's picasso field, which must stay
 * non-private.
 */
public final class ShopSizeChartActivity_MembersInjector implements MembersInjector<ShopSizeChartActivity> {
  private final Provider<Picasso> picassoProvider;

  public ShopSizeChartActivity_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ShopSizeChartActivity> create(Provider<Picasso> picassoProvider) {
    return new ShopSizeChartActivity_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(ShopSizeChartActivity instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(ShopSizeChartActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
