package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Typed view references for activity_social_shopping_grid, rooted at a RelativeLayout. All fields
 * are non-null after bind.
 */
public final class ActivitySocialShoppingGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView imageGalleryRecyclerView;

  @NonNull
  public final LoadingIndicatorView loadingIndicatorView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ArmourTextView toolbarTitle;

  private ActivitySocialShoppingGridBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView imageGalleryRecyclerView,
      @NonNull LoadingIndicatorView loadingIndicatorView, @NonNull Toolbar toolbar,
      @NonNull ArmourTextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageGalleryRecyclerView = imageGalleryRecyclerView;
    this.loadingIndicatorView = loadingIndicatorView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialShoppingGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialShoppingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects.
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_social_shopping_grid, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialShoppingGridBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.image_gallery_recycler_view;
      RecyclerView imageGalleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageGalleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      LoadingIndicatorView loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      ArmourTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, after all five views were found.
      return new ActivitySocialShoppingGridBinding((RelativeLayout) rootView, appBarLayout,
          imageGalleryRecyclerView, loadingIndicatorView, toolbar, toolbarTitle);
    }
    // Only reached via break. The message reads like "Missing required view with ID:
    // package:id/toolbar_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
