package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.ProgressBar;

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
 * Holds the child views of the reward points history layout, each looked up once by bind so
 * callers read fields instead of searching the tree again.
 */
public final class FragmentRewardPointsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView availablePoints;

  @NonNull
  public final AppCompatTextView completeTransaction;

  @NonNull
  public final AppCompatTextView doesNotIncludePoints;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final ProgressBar moreRewardPointsLoading;

  @NonNull
  public final AppCompatTextView points;

  @NonNull
  public final RecyclerView rewardPointsHistoryRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRewardPointsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView availablePoints, @NonNull AppCompatTextView completeTransaction,
      @NonNull AppCompatTextView doesNotIncludePoints, @NonNull LoadingIndicatorView loadingIndicator,
      @NonNull ProgressBar moreRewardPointsLoading, @NonNull AppCompatTextView points,
      @NonNull RecyclerView rewardPointsHistoryRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.availablePoints = availablePoints;
    this.completeTransaction = completeTransaction;
    this.doesNotIncludePoints = doesNotIncludePoints;
    this.loadingIndicator = loadingIndicator;
    this.moreRewardPointsLoading = moreRewardPointsLoading;
    this.points = points;
    this.rewardPointsHistoryRecyclerView = rewardPointsHistoryRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child of rootView in a fixed order and stops at the first one not
   * found, so the error names exactly one missing id even if several are absent.
   */
  @NonNull
  public static FragmentRewardPointsHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break the variable still holds the id
    // that failed and the code below can report it.
    missingId: {
      id = R.id.available_points;
      AppCompatTextView availablePoints = ViewBindings.findChildViewById(rootView, id);
      if (availablePoints == null) {
        break missingId;
      }

      id = R.id.complete_transaction;
      AppCompatTextView completeTransaction = ViewBindings.findChildViewById(rootView, id);
      if (completeTransaction == null) {
        break missingId;
      }

      id = R.id.does_not_include_points;
      AppCompatTextView doesNotIncludePoints = ViewBindings.findChildViewById(rootView, id);
      if (doesNotIncludePoints == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.more_reward_points_loading;
      ProgressBar moreRewardPointsLoading = ViewBindings.findChildViewById(rootView, id);
      if (moreRewardPointsLoading == null) {
        break missingId;
      }

      id = R.id.points;
      AppCompatTextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.reward_points_history_recycler_view;
      RecyclerView rewardPointsHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointsHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, not the missing view message.
      return new FragmentRewardPointsHistoryBinding((ConstraintLayout) rootView, availablePoints,
          completeTransaction, doesNotIncludePoints, loadingIndicator, moreRewardPointsLoading,
          points, rewardPointsHistoryRecyclerView, toolbar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; it
    // runs only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails at bind time instead of later, when
    // code touches a field that is declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
