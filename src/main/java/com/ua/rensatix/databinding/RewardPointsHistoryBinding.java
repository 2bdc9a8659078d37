package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binds reward_points_history; unlike the other bindings here it also offers an inflate overload
 * with no parent.
 */
public final class RewardPointsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView plusMinusPoints;

  /**
   * Typed as plain View, so any view type with this id satisfies the binding.
   */
  @NonNull
  public final View pointsBottomLine;

  @NonNull
  public final AppCompatTextView rewardDate;

  @NonNull
  public final AppCompatTextView rewardName;

  @NonNull
  public final AppCompatTextView rewardPoints;

  /**
   * A Guideline is a view in the hierarchy, so it must be present like the others or bind throws.
   */
  @NonNull
  public final Guideline rightGuide;

  private RewardPointsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView plusMinusPoints, @NonNull View pointsBottomLine,
      @NonNull AppCompatTextView rewardDate, @NonNull AppCompatTextView rewardName,
      @NonNull AppCompatTextView rewardPoints, @NonNull Guideline rightGuide) {
    this.rootView = rootView;
    this.plusMinusPoints = plusMinusPoints;
    this.pointsBottomLine = pointsBottomLine;
    this.rewardDate = rewardDate;
    this.rewardName = rewardName;
    this.rewardPoints = rewardPoints;
    this.rightGuide = rightGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container; a caller that needs them
    // should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_points_history, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardPointsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and the first missing id is the one reported.
    missingId: {
      id = R.id.plus_minus_points;
      AppCompatTextView plusMinusPoints = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusPoints == null) {
        break missingId;
      }

      id = R.id.points_bottom_line;
      View pointsBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (pointsBottomLine == null) {
        break missingId;
      }

      id = R.id.reward_date;
      AppCompatTextView rewardDate = ViewBindings.findChildViewById(rootView, id);
      if (rewardDate == null) {
        break missingId;
      }

      id = R.id.reward_name;
      AppCompatTextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.reward_points;
      AppCompatTextView rewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (rewardPoints == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      // Only reached when all six views, including the guideline, were found.
      return new RewardPointsHistoryBinding((ConstraintLayout) rootView, plusMinusPoints,
          pointsBottomLine, rewardDate, rewardName, rewardPoints, rightGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
