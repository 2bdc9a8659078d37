package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ua.rensatix.R;

/**
 * Holds the child views of the rewards locker layout, whose root is a MotionLayout, so code can
 * drive the motion scene and reach the header, points and list views.
 */
public final class FragmentRewardsLockerBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatButton allRewards;

  @NonNull
  public final AppCompatTextView availablePoints;

  @NonNull
  public final AppCompatTextView availablePointsCollapsed;

  @NonNull
  public final AppCompatTextView availablePointsToRedeem;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView doesNotIncludePendingPoints;

  @NonNull
  public final View header;

  @NonNull
  public final Guideline headerCollapsedGuide;

  @NonNull
  public final Guideline headerExpandedGuide;

  @NonNull
  public final AppCompatImageView headerLogo;

  @NonNull
  public final FrameLayout headerPointsView;

  @NonNull
  public final FloatingActionButton mobilePass;

  @NonNull
  public final AppCompatTextView myRewardsLocker;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton viewActivity;

  private FragmentRewardsLockerBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatButton allRewards, @NonNull AppCompatTextView availablePoints,
      @NonNull AppCompatTextView availablePointsCollapsed,
      @NonNull AppCompatTextView availablePointsToRedeem, @NonNull View divider,
      @NonNull AppCompatTextView doesNotIncludePendingPoints, @NonNull View header,
      @NonNull Guideline headerCollapsedGuide, @NonNull Guideline headerExpandedGuide,
      @NonNull AppCompatImageView headerLogo, @NonNull FrameLayout headerPointsView,
      @NonNull FloatingActionButton mobilePass, @NonNull AppCompatTextView myRewardsLocker,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull AppCompatButton viewActivity) {
    this.rootView = rootView;
    this.allRewards = allRewards;
    this.availablePoints = availablePoints;
    this.availablePointsCollapsed = availablePointsCollapsed;
    this.availablePointsToRedeem = availablePointsToRedeem;
    this.divider = divider;
    this.doesNotIncludePendingPoints = doesNotIncludePendingPoints;
    this.header = header;
    this.headerCollapsedGuide = headerCollapsedGuide;
    this.headerExpandedGuide = headerExpandedGuide;
    this.headerLogo = headerLogo;
    this.headerPointsView = headerPointsView;
    this.mobilePass = mobilePass;
    this.myRewardsLocker = myRewardsLocker;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.viewActivity = viewActivity;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up sixteen required children in order; the first one not found stops the search, and
   * that single id is the one reported.
   */
  @NonNull
  public static FragmentRewardsLockerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so on a break it still holds the child that was just not
    // found.
    missingId: {
      id = R.id.all_rewards;
      AppCompatButton allRewards = ViewBindings.findChildViewById(rootView, id);
      if (allRewards == null) {
        break missingId;
      }

      id = R.id.available_points;
      AppCompatTextView availablePoints = ViewBindings.findChildViewById(rootView, id);
      if (availablePoints == null) {
        break missingId;
      }

      id = R.id.available_points_collapsed;
      AppCompatTextView availablePointsCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (availablePointsCollapsed == null) {
        break missingId;
      }

      id = R.id.available_points_to_redeem;
      AppCompatTextView availablePointsToRedeem = ViewBindings.findChildViewById(rootView, id);
      if (availablePointsToRedeem == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.does_not_include_pending_points;
      AppCompatTextView doesNotIncludePendingPoints = ViewBindings.findChildViewById(rootView, id);
      if (doesNotIncludePendingPoints == null) {
        break missingId;
      }

      id = R.id.header;
      // Typed as a plain View, so the header may be any widget type as long as the id matches.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_collapsed_guide;
      // The collapsed and expanded guidelines are required like any other child; leaving either
      // out of the layout makes bind throw.
      Guideline headerCollapsedGuide = ViewBindings.findChildViewById(rootView, id);
      if (headerCollapsedGuide == null) {
        break missingId;
      }

      id = R.id.header_expanded_guide;
      Guideline headerExpandedGuide = ViewBindings.findChildViewById(rootView, id);
      if (headerExpandedGuide == null) {
        break missingId;
      }

      id = R.id.header_logo;
      AppCompatImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.header_points_view;
      FrameLayout headerPointsView = ViewBindings.findChildViewById(rootView, id);
      if (headerPointsView == null) {
        break missingId;
      }

      id = R.id.mobile_pass;
      FloatingActionButton mobilePass = ViewBindings.findChildViewById(rootView, id);
      if (mobilePass == null) {
        break missingId;
      }

      id = R.id.my_rewards_locker;
      AppCompatTextView myRewardsLocker = ViewBindings.findChildViewById(rootView, id);
      if (myRewardsLocker == null) {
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

      id = R.id.view_activity;
      AppCompatButton viewActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewActivity == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MotionLayout; a different root type throws
      // ClassCastException instead of the missing view error.
      return new FragmentRewardsLockerBinding((MotionLayout) rootView, allRewards,
          availablePoints, availablePointsCollapsed, availablePointsToRedeem, divider,
          doesNotIncludePendingPoints, header, headerCollapsedGuide, headerExpandedGuide,
          headerLogo, headerPointsView, mobilePass, myRewardsLocker, recyclerView, toolbar,
          viewActivity);
    }
    // Runs only after a break and turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
