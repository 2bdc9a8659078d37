package com.ua.zenvenix.ecomm.components.product.detail.ui;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the gallery activity's Picasso and ExoPlayer video cache fields.
 */
public final class ImageGalleryActivity_MembersInjector implements MembersInjector<ImageGalleryActivity> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<Cache> videoCacheProvider;

  public ImageGalleryActivity_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<Cache> videoCacheProvider) {
    this.picassoProvider = picassoProvider;
    this.videoCacheProvider = videoCacheProvider;
  }

  public static MembersInjector<ImageGalleryActivity> create(Provider<Picasso> picassoProvider,
      Provider<Cache> videoCacheProvider) {
    return new ImageGalleryActivity_MembersInjector(picassoProvider, videoCacheProvider);
  }

  @Override
  public void injectMembers(ImageGalleryActivity instance) {
    // Both providers are read on each injectMembers call, so reinjecting fetches fresh values from
    // unscoped providers.
    injectPicasso(instance, picassoProvider.get());
    injectVideoCache(instance, videoCacheProvider.get());
  }

  public static void injectPicasso(ImageGalleryActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectVideoCache(ImageGalleryActivity instance, Cache videoCache) {
    instance.videoCache = videoCache;
  }
}
