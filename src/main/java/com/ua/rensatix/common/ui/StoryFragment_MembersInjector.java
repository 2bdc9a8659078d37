package com.ua.rensatix.common.ui;

import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;
import com.ua.rensatix.common.data.StoriesPresenter;


/**
 * Field setters for StoryFragment; each writes one non-private field, and any field not set stays
 * null.
 */
public final class StoryFragment_MembersInjector {
  public static void injectStoriesPresenter(StoryFragment instance,
      StoriesPresenter storiesPresenter) {
    instance.storiesPresenter = storiesPresenter;
  }

  public static void injectButtonlessCtaProcessor(StoryFragment instance,
      ButtonlessCtaProcessor buttonlessCtaProcessor) {
    instance.buttonlessCtaProcessor = buttonlessCtaProcessor;
  }

  public static void injectSavedItemsPresenter(StoryFragment instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }
}
