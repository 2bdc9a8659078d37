package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Binding whose root RelativeLayout also serves as the recentSearches field, and the header is
 * bound as a nested binding.
 */
public final class SearchRecentSearchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecentSearchHeaderBinding recentSearchHeader;

  @NonNull
  public final RecyclerView recentSearchListRecyclerView;

  @NonNull
  public final RelativeLayout recentSearches;

  @NonNull
  public final ArmourTextView searchesMessage;

  private SearchRecentSearchesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecentSearchHeaderBinding recentSearchHeader,
      @NonNull RecyclerView recentSearchListRecyclerView, @NonNull RelativeLayout recentSearches,
      @NonNull ArmourTextView searchesMessage) {
    this.rootView = rootView;
    this.recentSearchHeader = recentSearchHeader;
    this.recentSearchListRecyclerView = recentSearchListRecyclerView;
    this.recentSearches = recentSearches;
    this.searchesMessage = searchesMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecentSearchesBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view records its id and breaks out here, so one shared throw below reports
    // whichever lookup failed first.
    missingId: {
      View recentSearchHeader = ViewBindings.findChildViewById(rootView, R.id.recent_search_header);
      if (recentSearchHeader != null) {
        // The nested header binding is built before the other lookups, so a fault inside the
        // header layout surfaces ahead of a missing list or message.
        RecentSearchHeaderBinding binding_recentSearchHeader = RecentSearchHeaderBinding.bind(recentSearchHeader);
        RecyclerView recentSearchListRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recent_search_list_recycler_view);
        if (recentSearchListRecyclerView == null) {
          id = R.id.recent_search_list_recycler_view;
          break missingId;
        }

        // Same object as rootView, cast once for the field and again for the root.
        RelativeLayout recentSearches = (RelativeLayout) rootView;

        ArmourTextView searchesMessage = ViewBindings.findChildViewById(rootView, R.id.searches_message);
        if (searchesMessage == null) {
          id = R.id.searches_message;
          break missingId;
        }

        return new SearchRecentSearchesBinding((RelativeLayout) rootView,
            binding_recentSearchHeader, recentSearchListRecyclerView, recentSearches,
            searchesMessage);
      }
      // Reached only when the header view was not found.
      id = R.id.recent_search_header;
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // replacing the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
