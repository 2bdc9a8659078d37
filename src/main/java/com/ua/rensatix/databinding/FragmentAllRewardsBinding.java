package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Holds the views of a layout whose root must be a ConstraintLayout, and it hands them out as
 * typed fields. Instances come only from bind, so every field is non-null once built.
 */
public final class FragmentAllRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView availablePointsLabel;

  @NonNull
  public final AppCompatTextView availablePointsValue;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rewardCategoriesRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAllRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView availablePointsLabel,
      @NonNull AppCompatTextView availablePointsValue, @NonNull View divider,
      @NonNull RecyclerView rewardCategoriesRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.availablePointsLabel = availablePointsLabel;
    this.availablePointsValue = availablePointsValue;
    this.divider = divider;
    this.rewardCategoriesRecyclerView = rewardCategoriesRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllRewardsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Breaking out of this labelled block is the only way to reach the throw below. Reaching the
    // return means every required view was found.
    missingId: {
      id = R.id.available_points_label;
      AppCompatTextView availablePointsLabel = ViewBindings.findChildViewById(rootView, id);
      // The first view that is not found stops the lookups, so the error names only that id, even
      // if later views are also absent.
      if (availablePointsLabel == null) {
        break missingId;
      }

      id = R.id.available_points_value;
      AppCompatTextView availablePointsValue = ViewBindings.findChildViewById(rootView, id);
      if (availablePointsValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.reward_categories_recycler_view;
      RecyclerView rewardCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the given root is not a
      // ConstraintLayout.
      return new FragmentAllRewardsBinding((ConstraintLayout) rootView, availablePointsLabel,
          availablePointsValue, divider, rewardCategoriesRecyclerView, toolbar);
    }
    // The id is still valid here, so the resource name resolves to a readable entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
