package com.ua.rensatix.common.ui.view;

import android.util.LruCache;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

/**
 * Writes fields directly, so DynamicOutfitModuleView must keep lruCache and picasso non-private
 * and in this package.
 */
public final class DynamicOutfitModuleView_MembersInjector implements MembersInjector<DynamicOutfitModuleView> {
  /**
   * Does nothing; injection happens only through the static methods below.
   */
  @Override
  public void injectMembers(DynamicOutfitModuleView instance) {
  }

  public static void injectLruCache(DynamicOutfitModuleView instance, LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }

  public static void injectPicasso(DynamicOutfitModuleView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
