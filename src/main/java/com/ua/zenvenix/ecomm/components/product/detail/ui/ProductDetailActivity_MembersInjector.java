package com.ua.zenvenix.ecomm.components.product.detail.ui;

import android.util.LruCache;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder;

/**
 * Fills the activity's fields after the activity is constructed, because the platform, not this
 * injector, creates activities.
 */
public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<Scene7UrlBuilder> scene7UrlBuilderProvider;

  private final Provider<ProductDetailPresenter> presenterProvider;

  private final Provider<SavedItemsPresenter> savedItemsPresenterProvider;

  private final Provider<SizePreferencesDataManager> sizePreferencesDataManagerProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<Cache> videoCacheProvider;

  public ProductDetailActivity_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<Scene7UrlBuilder> scene7UrlBuilderProvider,
      Provider<ProductDetailPresenter> presenterProvider,
      Provider<SavedItemsPresenter> savedItemsPresenterProvider,
      Provider<SizePreferencesDataManager> sizePreferencesDataManagerProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<Cache> videoCacheProvider) {
    this.picassoProvider = picassoProvider;
    this.scene7UrlBuilderProvider = scene7UrlBuilderProvider;
    this.presenterProvider = presenterProvider;
    this.savedItemsPresenterProvider = savedItemsPresenterProvider;
    this.sizePreferencesDataManagerProvider = sizePreferencesDataManagerProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.videoCacheProvider = videoCacheProvider;
  }

  /**
   * Every provider is resolved on each call, so injecting a second activity gets fresh or shared
   * objects according to each provider's own scope.
   */
  @Override
  public void injectMembers(ProductDetailActivity instance) {
    // Field order here has no dependency between steps; each assignment only writes one field of
    // the activity.
    injectPicasso(instance, picassoProvider.get());
    injectScene7UrlBuilder(instance, scene7UrlBuilderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSavedItemsPresenter(instance, savedItemsPresenterProvider.get());
    injectSizePreferencesDataManager(instance, sizePreferencesDataManagerProvider.get());
    injectIdentityManager(instance, identityManagerProvider.get());
    injectLruCache(instance, lruCacheProvider.get());
    injectVideoCache(instance, videoCacheProvider.get());
  }

  public static MembersInjector<ProductDetailActivity> create(
      Provider<Picasso> picassoProvider, Provider<Scene7UrlBuilder> scene7UrlBuilderProvider,
      Provider<ProductDetailPresenter> presenterProvider,
      Provider<SavedItemsPresenter> savedItemsPresenterProvider,
      Provider<SizePreferencesDataManager> sizePreferencesDataManagerProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<Cache> videoCacheProvider) {
    return new ProductDetailActivity_MembersInjector(picassoProvider, scene7UrlBuilderProvider, presenterProvider, savedItemsPresenterProvider, sizePreferencesDataManagerProvider, identityManagerProvider, lruCacheProvider, videoCacheProvider);
  }

  /**
   * Static setters let callers inject a single field without building the whole injector; the
   * target fields must stay non-private for these writes to compile.
   */
  public static void injectIdentityManager(ProductDetailActivity instance,
      IdentityManager identityManager) {
    instance.identityManager = identityManager;
  }

  /**
   * The same untyped LruCache type is also handed to the shop module factories, so if their
   * providers share a scope, entries written here are visible there.
   */
  public static void injectLruCache(ProductDetailActivity instance,
      LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }

  public static void injectPicasso(ProductDetailActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectPresenter(ProductDetailActivity instance,
      ProductDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSavedItemsPresenter(ProductDetailActivity instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }

  public static void injectScene7UrlBuilder(ProductDetailActivity instance,
      Scene7UrlBuilder scene7UrlBuilder) {
    instance.scene7UrlBuilder = scene7UrlBuilder;
  }

  public static void injectSizePreferencesDataManager(ProductDetailActivity instance,
      SizePreferencesDataManager sizePreferencesDataManager) {
    instance.sizePreferencesDataManager = sizePreferencesDataManager;
  }

  /**
   * Video cache is the player library's Cache, kept separate from the untyped LruCache used for
   * other data.
   */
  public static void injectVideoCache(ProductDetailActivity instance, Cache videoCache) {
    instance.videoCache = videoCache;
  }
}
