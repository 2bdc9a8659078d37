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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Holds the views of the join rewards layout; youAreInLayout is an included layout and is exposed
 * as its own nested binding.
 */
public final class FragmentJoinUaRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView animatedImage;

  @NonNull
  public final AppCompatImageView downArrow;

  @NonNull
  public final View fillSpace;

  @NonNull
  public final AppCompatButton joinUaRewardLocker;

  /**
   * A constraintlayout Group is a helper that toggles the visibility of its referenced views
   * together, not a container of them.
   */
  @NonNull
  public final Group joinUaRewardLockerLayout;

  @NonNull
  public final AppCompatImageView memberBenefits;

  @NonNull
  public final AppCompatTextView termsOfService;

  @NonNull
  public final FragmentYouAreInBinding youAreInLayout;

  private FragmentJoinUaRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView animatedImage, @NonNull AppCompatImageView downArrow,
      @NonNull View fillSpace, @NonNull AppCompatButton joinUaRewardLocker,
      @NonNull Group joinUaRewardLockerLayout, @NonNull AppCompatImageView memberBenefits,
      @NonNull AppCompatTextView termsOfService, @NonNull FragmentYouAreInBinding youAreInLayout) {
    this.rootView = rootView;
    this.animatedImage = animatedImage;
    this.downArrow = downArrow;
    this.fillSpace = fillSpace;
    this.joinUaRewardLocker = joinUaRewardLocker;
    this.joinUaRewardLockerLayout = joinUaRewardLockerLayout;
    this.memberBenefits = memberBenefits;
    this.termsOfService = termsOfService;
    this.youAreInLayout = youAreInLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinUaRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_join_ua_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinUaRewardsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view, so the exception reports the first
    // missing child.
    missingId: {
      id = R.id.animated_image;
      AppCompatImageView animatedImage = ViewBindings.findChildViewById(rootView, id);
      if (animatedImage == null) {
        break missingId;
      }

      id = R.id.down_arrow;
      AppCompatImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.fill_space;
      View fillSpace = ViewBindings.findChildViewById(rootView, id);
      if (fillSpace == null) {
        break missingId;
      }

      id = R.id.join_ua_reward_locker;
      AppCompatButton joinUaRewardLocker = ViewBindings.findChildViewById(rootView, id);
      if (joinUaRewardLocker == null) {
        break missingId;
      }

      id = R.id.join_ua_reward_locker_layout;
      Group joinUaRewardLockerLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinUaRewardLockerLayout == null) {
        break missingId;
      }

      id = R.id.member_benefits;
      AppCompatImageView memberBenefits = ViewBindings.findChildViewById(rootView, id);
      if (memberBenefits == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      AppCompatTextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.you_are_in_layout;
      // The included layout is found as a plain View by its include id, then wrapped by its own
      // binding below.
      View youAreInLayout = ViewBindings.findChildViewById(rootView, id);
      if (youAreInLayout == null) {
        break missingId;
      }
      // Nested bind checks the included layout's own children and throws for any it lacks, so a
      // failure may come from that binding instead of this one.
      FragmentYouAreInBinding binding_youAreInLayout = FragmentYouAreInBinding.bind(youAreInLayout);

      return new FragmentJoinUaRewardsBinding((ConstraintLayout) rootView, animatedImage, downArrow,
          fillSpace, joinUaRewardLocker, joinUaRewardLockerLayout, memberBenefits, termsOfService,
          binding_youAreInLayout);
    }
    // Reached only after a break in the lookups above; the nested bind throws on its own and never
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
