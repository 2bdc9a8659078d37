package com.ua.rensatix.browse.ui;

import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Same pattern as the browse injector, with four fields: the grid presenter, saved items
 * presenter, Scene7 URL builder and CTA processor are written straight into GridFragment.
 */
public final class GridFragment_MembersInjector implements MembersInjector<GridFragment> {
  private final Provider<GridsPresenter> gridsPresenterProvider;

  private final Provider<SavedItemsPresenter> savedItemsPresenterProvider;

  private final Provider<Scene7UrlBuilder> scene7UrlBuilderProvider;

  private final Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider;

  public GridFragment_MembersInjector(Provider<GridsPresenter> gridsPresenterProvider,
      Provider<SavedItemsPresenter> savedItemsPresenterProvider,
      Provider<Scene7UrlBuilder> scene7UrlBuilderProvider,
      Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider) {
    this.gridsPresenterProvider = gridsPresenterProvider;
    this.savedItemsPresenterProvider = savedItemsPresenterProvider;
    this.scene7UrlBuilderProvider = scene7UrlBuilderProvider;
    this.buttonlessCtaProcessorProvider = buttonlessCtaProcessorProvider;
  }

  public static MembersInjector<GridFragment> create(
      Provider<GridsPresenter> gridsPresenterProvider,
      Provider<SavedItemsPresenter> savedItemsPresenterProvider,
      Provider<Scene7UrlBuilder> scene7UrlBuilderProvider,
      Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider) {
    return new GridFragment_MembersInjector(gridsPresenterProvider, savedItemsPresenterProvider, scene7UrlBuilderProvider, buttonlessCtaProcessorProvider);
  }

  @Override
  public void injectMembers(GridFragment instance) {
    // Each get() call here may create a fresh object; the fragment keeps whatever it receives
    // until it is injected again.
    injectGridsPresenter(instance, gridsPresenterProvider.get());
    injectSavedItemsPresenter(instance, savedItemsPresenterProvider.get());
    injectScene7UrlBuilder(instance, scene7UrlBuilderProvider.get());
    injectButtonlessCtaProcessor(instance, buttonlessCtaProcessorProvider.get());
  }

  /**
   * Plain field assignment, so GridFragment must expose gridsPresenter at package or wider
   * visibility.
   */
  public static void injectGridsPresenter(GridFragment instance, GridsPresenter gridsPresenter) {
    instance.gridsPresenter = gridsPresenter;
  }

  public static void injectSavedItemsPresenter(GridFragment instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }

  public static void injectScene7UrlBuilder(GridFragment instance,
      Scene7UrlBuilder scene7UrlBuilder) {
    instance.scene7UrlBuilder = scene7UrlBuilder;
  }

  public static void injectButtonlessCtaProcessor(GridFragment instance,
      ButtonlessCtaProcessor buttonlessCtaProcessor) {
    instance.buttonlessCtaProcessor = buttonlessCtaProcessor;
  }
}
