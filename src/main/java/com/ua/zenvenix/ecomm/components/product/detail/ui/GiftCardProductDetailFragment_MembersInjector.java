package com.ua.zenvenix.ecomm.components.product.detail.ui;

import android.util.LruCache;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields from their providers, one field per provider.
 */
public final class GiftCardProductDetailFragment_MembersInjector implements MembersInjector<GiftCardProductDetailFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<SavedItemsPresenter> savedItemsPresenterProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<Cache> videoCacheProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  public GiftCardProductDetailFragment_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<SavedItemsPresenter> savedItemsPresenterProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider, Provider<Cache> videoCacheProvider,
      Provider<IdentityManager> identityManagerProvider) {
    this.picassoProvider = picassoProvider;
    this.savedItemsPresenterProvider = savedItemsPresenterProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.videoCacheProvider = videoCacheProvider;
    this.identityManagerProvider = identityManagerProvider;
  }

  public static MembersInjector<GiftCardProductDetailFragment> create(
      Provider<Picasso> picassoProvider, Provider<SavedItemsPresenter> savedItemsPresenterProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider, Provider<Cache> videoCacheProvider,
      Provider<IdentityManager> identityManagerProvider) {
    return new GiftCardProductDetailFragment_MembersInjector(picassoProvider, savedItemsPresenterProvider, lruCacheProvider, videoCacheProvider, identityManagerProvider);
  }

  @Override
  public void injectMembers(GiftCardProductDetailFragment instance) {
    // Each provider is queried at injection time, so a scoped provider yields a shared instance
    // and an unscoped one a new instance per call.
    injectPicasso(instance, picassoProvider.get());
    injectSavedItemsPresenter(instance, savedItemsPresenterProvider.get());
    injectLruCache(instance, lruCacheProvider.get());
    injectVideoCache(instance, videoCacheProvider.get());
    // The fields are assigned in this order, and all five are set before injectMembers returns;
    // none is checked for null.
    injectIdentityManager(instance, identityManagerProvider.get());
  }

  /**
   * The static setters allow one field to be injected without the other providers.
   */
  public static void injectPicasso(GiftCardProductDetailFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectSavedItemsPresenter(GiftCardProductDetailFragment instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }

  public static void injectLruCache(GiftCardProductDetailFragment instance,
      LruCache<Object, Object> lruCache) {
    // The cache uses Object keys and values, so callers must cast entries they read back.
    instance.lruCache = lruCache;
  }

  public static void injectVideoCache(GiftCardProductDetailFragment instance, Cache videoCache) {
    // This Cache is the ExoPlayer cache type, separate from the LruCache above.
    instance.videoCache = videoCache;
  }

  public static void injectIdentityManager(GiftCardProductDetailFragment instance,
      IdentityManager identityManager) {
    instance.identityManager = identityManager;
  }
}
