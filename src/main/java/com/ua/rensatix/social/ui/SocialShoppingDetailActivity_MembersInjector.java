package com.ua.rensatix.social.ui;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailPresenter;
import com.ua.rensatix.common.data.sfmc.SFMCManager;


/**
 * Writes seven injected fields into the detail activity; these setters impose no order among
 * themselves.
 */
public final class SocialShoppingDetailActivity_MembersInjector {
  public static void injectPicasso(SocialShoppingDetailActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * This Cache is the ExoPlayer upstream cache type used for video, not the caching interface
   * defined elsewhere in this program.
   */
  public static void injectVideoCache(SocialShoppingDetailActivity instance, Cache videoCache) {
    instance.videoCache = videoCache;
  }

  public static void injectSocialShoppingDetailPresenter(SocialShoppingDetailActivity instance,
      SocialShoppingDetailPresenter socialShoppingDetailPresenter) {
    instance.socialShoppingDetailPresenter = socialShoppingDetailPresenter;
  }

  public static void injectProductDetailPresenter(SocialShoppingDetailActivity instance,
      ProductDetailPresenter productDetailPresenter) {
    instance.productDetailPresenter = productDetailPresenter;
  }

  public static void injectSavedItemsPresenter(SocialShoppingDetailActivity instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }

  public static void injectSfmcManager(SocialShoppingDetailActivity instance,
      SFMCManager sfmcManager) {
    instance.sfmcManager = sfmcManager;
  }

  public static void injectSizePreferencesDataManager(SocialShoppingDetailActivity instance,
      SizePreferencesDataManager sizePreferencesDataManager) {
    instance.sizePreferencesDataManager = sizePreferencesDataManager;
  }
}
