package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Binding for the loyalty minihub layout; it offers bind only, so the caller must inflate the
 * layout and pass its root.
 */
public final class FragmentLoyaltyMinihubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView availablePoints;

  @NonNull
  public final AppCompatTextView availableUaRewards;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLoyaltyMinihubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView availablePoints,
      @NonNull AppCompatTextView availableUaRewards,
      @NonNull LoadingIndicatorView loadingIndicator, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.availablePoints = availablePoints;
    this.availableUaRewards = availableUaRewards;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyMinihubBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out with id still set to that view's id, which the code
    // after the block uses for the error.
    missingId: {
      id = R.id.available_points;
      AppCompatTextView availablePoints = ViewBindings.findChildViewById(rootView, id);
      if (availablePoints == null) {
        break missingId;
      }

      id = R.id.available_ua_rewards;
      AppCompatTextView availableUaRewards = ViewBindings.findChildViewById(rootView, id);
      if (availableUaRewards == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all five views were found, so the public fields are never null; the root
      // is cast to ConstraintLayout.
      return new FragmentLoyaltyMinihubBinding((ConstraintLayout) rootView, availablePoints,
          availableUaRewards, loadingIndicator, recyclerView, toolbar);
    }
    // A missing view throws NullPointerException naming the resource, for example the name of
    // R.id.toolbar if the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
