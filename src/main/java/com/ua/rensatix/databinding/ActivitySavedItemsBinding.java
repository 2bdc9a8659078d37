package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.common.ui.view.PullZoomRecyclerView;
import com.ua.rensatix.misc.ui.EmptyContentView;
import com.ua.rensatix.R;

/**
 * Binding for the saved items screen; all seven child views are required, and bind() throws on the
 * first absent one.
 */
public final class ActivitySavedItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LoadingIndicatorView loadingIndicatorSavedItems;

  @NonNull
  public final ArmourTextView outfitToolbarTitle;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final EmptyContentView savedItemsEmptyView;

  @NonNull
  public final PullZoomRecyclerView savedItemsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySavedItemsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull LoadingIndicatorView loadingIndicatorSavedItems,
      @NonNull ArmourTextView outfitToolbarTitle, @NonNull CoordinatorLayout rootLayout,
      @NonNull EmptyContentView savedItemsEmptyView,
      @NonNull PullZoomRecyclerView savedItemsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loadingIndicatorSavedItems = loadingIndicatorSavedItems;
    this.outfitToolbarTitle = outfitToolbarTitle;
    this.rootLayout = rootLayout;
    this.savedItemsEmptyView = savedItemsEmptyView;
    this.savedItemsRecyclerView = savedItemsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached then adding keeps the parent's layout params while returning the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_saved_items, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedItemsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view for the message
    // below.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator_saved_items;
      LoadingIndicatorView loadingIndicatorSavedItems = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorSavedItems == null) {
        break missingId;
      }

      id = R.id.outfit_toolbar_title;
      ArmourTextView outfitToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (outfitToolbarTitle == null) {
        break missingId;
      }

      // root_layout is a child found under rootView, distinct from the FrameLayout returned by
      // getRoot().
      id = R.id.root_layout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.saved_items_empty_view;
      EmptyContentView savedItemsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (savedItemsEmptyView == null) {
        break missingId;
      }

      id = R.id.saved_items_recycler_view;
      PullZoomRecyclerView savedItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown despite all ids resolving.
      return new ActivitySavedItemsBinding((FrameLayout) rootView, appBarLayout,
          loadingIndicatorSavedItems, outfitToolbarTitle, rootLayout, savedItemsEmptyView,
          savedItemsRecyclerView, toolbar);
    }
    // Lookup order decides which id is reported when more than one view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
