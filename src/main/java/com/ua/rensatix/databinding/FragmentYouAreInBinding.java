package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Holds typed references to the six views with ids in the confirmation layout. After bind
 * succeeds, none of the fields is null.
 */
public final class FragmentYouAreInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueShopping;

  @NonNull
  public final View fillSpace;

  @NonNull
  public final AppCompatImageView fpoJustLogo;

  @NonNull
  public final AppCompatButton viewRewardLocker;

  @NonNull
  public final AppCompatTextView youAreIn;

  @NonNull
  public final AppCompatTextView youAreInDesc;

  /**
   * Private so instances come only from bind, after all six views have been found.
   */
  private FragmentYouAreInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueShopping, @NonNull View fillSpace,
      @NonNull AppCompatImageView fpoJustLogo, @NonNull AppCompatButton viewRewardLocker,
      @NonNull AppCompatTextView youAreIn, @NonNull AppCompatTextView youAreInDesc) {
    this.rootView = rootView;
    this.continueShopping = continueShopping;
    this.fillSpace = fillSpace;
    this.fpoJustLogo = fpoJustLogo;
    this.viewRewardLocker = viewRewardLocker;
    this.youAreIn = youAreIn;
    this.youAreInDesc = youAreInDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the six views in the order written and fails on the first one that is absent. A view
   * of the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentYouAreInBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in `id` for the error message.
    int id;
    // Each break leaves `id` set to the view that was not found, for the message after the block.
    missingId: {
      id = R.id.continue_shopping;
      AppCompatButton continueShopping = ViewBindings.findChildViewById(rootView, id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.fill_space;
      View fillSpace = ViewBindings.findChildViewById(rootView, id);
      if (fillSpace == null) {
        break missingId;
      }

      id = R.id.fpo_just_logo;
      AppCompatImageView fpoJustLogo = ViewBindings.findChildViewById(rootView, id);
      if (fpoJustLogo == null) {
        break missingId;
      }

      id = R.id.view_reward_locker;
      AppCompatButton viewRewardLocker = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardLocker == null) {
        break missingId;
      }

      id = R.id.you_are_in;
      AppCompatTextView youAreIn = ViewBindings.findChildViewById(rootView, id);
      if (youAreIn == null) {
        break missingId;
      }

      id = R.id.you_are_in_desc;
      AppCompatTextView youAreInDesc = ViewBindings.findChildViewById(rootView, id);
      if (youAreInDesc == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so the root must be a ConstraintLayout
      // or this line throws.
      return new FragmentYouAreInBinding((ConstraintLayout) rootView, continueShopping, fillSpace,
          fpoJustLogo, viewRewardLocker, youAreIn, youAreInDesc);
    }
    // Only reached after a break, so `id` is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
