package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;
import com.ua.rensatix.common.ui.view.PullZoomRecyclerView;

/**
 * Search screen binding; four fields are nested bindings for included layouts, the rest plain
 * views.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SearchEmptyResultsBinding emptySearchResults;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final LoadingIndicatorView filterSortLoadingIndicator;

  @NonNull
  public final GlobalMessageBannerBinding globalMessageBanner;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final PullZoomRecyclerView productsRecyclerView;

  @NonNull
  public final SearchRecentSearchesBinding recentSearches;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final SearchToolbarContainerBinding searchToolbarContainer;

  @NonNull
  public final RecyclerView sortRecyclerView;

  private FragmentSearchBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SearchEmptyResultsBinding emptySearchResults,
      @NonNull RecyclerView filterRecyclerView,
      @NonNull LoadingIndicatorView filterSortLoadingIndicator,
      @NonNull GlobalMessageBannerBinding globalMessageBanner,
      @NonNull LoadingIndicatorView loadingIndicator,
      @NonNull PullZoomRecyclerView productsRecyclerView,
      @NonNull SearchRecentSearchesBinding recentSearches, @NonNull CoordinatorLayout rootLayout,
      @NonNull SearchToolbarContainerBinding searchToolbarContainer,
      @NonNull RecyclerView sortRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptySearchResults = emptySearchResults;
    this.filterRecyclerView = filterRecyclerView;
    this.filterSortLoadingIndicator = filterSortLoadingIndicator;
    this.globalMessageBanner = globalMessageBanner;
    this.loadingIndicator = loadingIndicator;
    this.productsRecyclerView = productsRecyclerView;
    this.recentSearches = recentSearches;
    this.rootLayout = rootLayout;
    this.searchToolbarContainer = searchToolbarContainer;
    this.sortRecyclerView = sortRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Fails on the first missing required child, and the root must be a FrameLayout for the final
   * cast.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // An included layout: it is looked up as a View and wrapped by its own binding right after
      // the null check.
      id = R.id.empty_search_results;
      View emptySearchResults = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResults == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, that nested bind throws, and this
      // method never reaches its remaining lookups.
      SearchEmptyResultsBinding binding_emptySearchResults = SearchEmptyResultsBinding.bind(emptySearchResults);

      id = R.id.filter_recycler_view;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.filter_sort_loading_indicator;
      LoadingIndicatorView filterSortLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterSortLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.global_message_banner;
      View globalMessageBanner = ViewBindings.findChildViewById(rootView, id);
      if (globalMessageBanner == null) {
        break missingId;
      }
      GlobalMessageBannerBinding binding_globalMessageBanner = GlobalMessageBannerBinding.bind(globalMessageBanner);

      // This id is separate from filter_sort_loading_indicator; both must exist for binding to
      // succeed.
      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.products_recycler_view;
      PullZoomRecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recent_searches;
      View recentSearches = ViewBindings.findChildViewById(rootView, id);
      if (recentSearches == null) {
        break missingId;
      }
      SearchRecentSearchesBinding binding_recentSearches = SearchRecentSearchesBinding.bind(recentSearches);

      // root_layout is a child CoordinatorLayout, distinct from the FrameLayout returned by
      // getRoot().
      id = R.id.root_layout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.search_toolbar_container;
      View searchToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarContainer == null) {
        break missingId;
      }
      SearchToolbarContainerBinding binding_searchToolbarContainer = SearchToolbarContainerBinding.bind(searchToolbarContainer);

      id = R.id.sort_recycler_view;
      RecyclerView sortRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sortRecyclerView == null) {
        break missingId;
      }

      // Nested bindings replace their raw views here, so callers reach included children through
      // those binding objects.
      return new FragmentSearchBinding((FrameLayout) rootView, appBarLayout, binding_emptySearchResults,
          filterRecyclerView, filterSortLoadingIndicator, binding_globalMessageBanner,
          loadingIndicator, productsRecyclerView, binding_recentSearches, rootLayout,
          binding_searchToolbarContainer, sortRecyclerView);
    }
    // Only reached via break, so id names the first missing child of this layout itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
