package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Typed references for the leave-rewards confirmation layout; unlike the other bindings shown here
 * it also offers inflate.
 */
public final class FragmentRemoveMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allRewardPointsAndPointsHistory;

  @NonNull
  public final AppCompatTextView areYouSureYouWantToLeave;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatButton noStayEnrolled;

  @NonNull
  public final AppCompatImageView removeRewardLockerRectangle;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final AppCompatButton yesLeaveUaRewards;

  /**
   * Private; instances come only from bind after every view is confirmed present.
   */
  private FragmentRemoveMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allRewardPointsAndPointsHistory,
      @NonNull AppCompatTextView areYouSureYouWantToLeave, @NonNull Guideline leftGuide,
      @NonNull AppCompatButton noStayEnrolled,
      @NonNull AppCompatImageView removeRewardLockerRectangle, @NonNull Guideline rightGuide,
      @NonNull AppCompatButton yesLeaveUaRewards) {
    this.rootView = rootView;
    this.allRewardPointsAndPointsHistory = allRewardPointsAndPointsHistory;
    this.areYouSureYouWantToLeave = areYouSureYouWantToLeave;
    this.leftGuide = leftGuide;
    this.noStayEnrolled = noStayEnrolled;
    this.removeRewardLockerRectangle = removeRewardLockerRectangle;
    this.rightGuide = rightGuide;
    this.yesLeaveUaRewards = yesLeaveUaRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then attaches by hand if asked. With attachToParent true, parent
   * must be non-null despite its Nullable mark, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentRemoveMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still handing over parent lets the root's layout params come from
    // the parent without adding it twice.
    View root = inflater.inflate(R.layout.fragment_remove_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root; any other root type fails at the cast.
   */
  @NonNull
  public static FragmentRemoveMeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup exits with id still naming that view for the message below.
    missingId: {
      id = R.id.all_reward_points_and_points_history;
      AppCompatTextView allRewardPointsAndPointsHistory = ViewBindings.findChildViewById(rootView, id);
      if (allRewardPointsAndPointsHistory == null) {
        break missingId;
      }

      id = R.id.are_you_sure_you_want_to_leave;
      AppCompatTextView areYouSureYouWantToLeave = ViewBindings.findChildViewById(rootView, id);
      if (areYouSureYouWantToLeave == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.no_stay_enrolled;
      AppCompatButton noStayEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (noStayEnrolled == null) {
        break missingId;
      }

      id = R.id.remove_reward_locker_rectangle;
      AppCompatImageView removeRewardLockerRectangle = ViewBindings.findChildViewById(rootView, id);
      if (removeRewardLockerRectangle == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.yes_leave_ua_rewards;
      AppCompatButton yesLeaveUaRewards = ViewBindings.findChildViewById(rootView, id);
      if (yesLeaveUaRewards == null) {
        break missingId;
      }

      return new FragmentRemoveMeBinding((ConstraintLayout) rootView,
          allRewardPointsAndPointsHistory, areYouSureYouWantToLeave, leftGuide, noStayEnrolled,
          removeRewardLockerRectangle, rightGuide, yesLeaveUaRewards);
    }
    // Looks up the readable name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
