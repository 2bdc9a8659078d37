package com.ua.rensatix.search.ui;

import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;

import dagger.MembersInjector;

import n7.Scene7UrlBuilder;

/**
 * Static setters for fields the fragment receives by injection. The order of these calls does not
 * matter, because each one sets a separate field.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  public static void injectSearchPresenter(SearchFragment instance, SearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }

  public static void injectScene7UrlBuilder(SearchFragment instance,
      Scene7UrlBuilder scene7UrlBuilder) {
    instance.scene7UrlBuilder = scene7UrlBuilder;
  }

  public static void injectSavedItemsPresenter(SearchFragment instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }
}
