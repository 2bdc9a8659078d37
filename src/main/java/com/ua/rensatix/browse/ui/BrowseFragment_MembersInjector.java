package com.ua.rensatix.browse.ui;

import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder;
import com.ua.rensatix.common.data.NewRelicEventManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the five dependencies on a BrowseFragment by direct field writes, so those fields must stay
 * non-private and keep these names. A new instance is taken from each provider every time
 * injectMembers runs.
 */
public final class BrowseFragment_MembersInjector implements MembersInjector<BrowseFragment> {
  private final Provider<BrowsePresenter> browsePresenterProvider;

  private final Provider<SavedItemsPresenter> savedItemsPresenterProvider;

  private final Provider<Scene7UrlBuilder> scene7UrlBuilderProvider;

  private final Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider;

  private final Provider<NewRelicEventManager> newRelicEventManagerProvider;

  /**
   * Providers are stored, not resolved, so nothing is built until injectMembers is called.
   */
  public BrowseFragment_MembersInjector(
      Provider<BrowsePresenter> browsePresenterProvider, Provider<SavedItemsPresenter> savedItemsPresenterProvider, Provider<Scene7UrlBuilder> scene7UrlBuilderProvider, Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider, Provider<NewRelicEventManager> newRelicEventManagerProvider) {
    this.browsePresenterProvider = browsePresenterProvider;
    this.savedItemsPresenterProvider = savedItemsPresenterProvider;
    this.scene7UrlBuilderProvider = scene7UrlBuilderProvider;
    this.buttonlessCtaProcessorProvider = buttonlessCtaProcessorProvider;
    this.newRelicEventManagerProvider = newRelicEventManagerProvider;
  }

  public static MembersInjector<BrowseFragment> create(
      Provider<BrowsePresenter> browsePresenterProvider, Provider<SavedItemsPresenter> savedItemsPresenterProvider, Provider<Scene7UrlBuilder> scene7UrlBuilderProvider, Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider, Provider<NewRelicEventManager> newRelicEventManagerProvider) {
    return new BrowseFragment_MembersInjector(browsePresenterProvider, savedItemsPresenterProvider, scene7UrlBuilderProvider, buttonlessCtaProcessorProvider, newRelicEventManagerProvider);
  }

  @Override
  public void injectMembers(BrowseFragment instance) {
    // Fields are set in declaration order, one provider call each. Whether two fragments share a
    // presenter depends only on the provider's scope, not on this class.
    injectBrowsePresenter(instance, browsePresenterProvider.get());
    injectSavedItemsPresenter(instance, savedItemsPresenterProvider.get());
    injectScene7UrlBuilder(instance, scene7UrlBuilderProvider.get());
    injectButtonlessCtaProcessor(instance, buttonlessCtaProcessorProvider.get());
    injectNewRelicEventManager(instance, newRelicEventManagerProvider.get());
  }

  /**
   * Static setters let a caller assign one field without building the whole injector; each simply
   * overwrites the field, including with null.
   */
  public static void injectBrowsePresenter(BrowseFragment instance, BrowsePresenter browsePresenter) {
    instance.browsePresenter = browsePresenter;
  }

  public static void injectSavedItemsPresenter(BrowseFragment instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }

  public static void injectScene7UrlBuilder(BrowseFragment instance,
      Scene7UrlBuilder scene7UrlBuilder) {
    instance.scene7UrlBuilder = scene7UrlBuilder;
  }

  public static void injectButtonlessCtaProcessor(BrowseFragment instance,
      ButtonlessCtaProcessor buttonlessCtaProcessor) {
    instance.buttonlessCtaProcessor = buttonlessCtaProcessor;
  }

  public static void injectNewRelicEventManager(BrowseFragment instance,
      NewRelicEventManager newRelicEventManager) {
    instance.newRelicEventManager = newRelicEventManager;
  }
}
