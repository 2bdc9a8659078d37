package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ua.zenvenix.ecomm.components.common.ui.view.ExtendedEditText;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Holds the views of the join wait list layout; only bind is offered, so callers must inflate the
 * layout themselves.
 */
public final class FragmentJoinWaitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * email is the TextInputLayout wrapper, while emailWaitlist is the ExtendedEditText that holds
   * the typed text.
   */
  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final ExtendedEditText emailWaitlist;

  @NonNull
  public final AppCompatTextView joinWaitlist;

  @NonNull
  public final AppCompatButton joinWaitlistButton;

  @NonNull
  public final AppCompatTextView joinWaitlistRewardProgram;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final AppCompatImageView loyaltyFpoJustLogo;

  @NonNull
  public final AppCompatButton noThanksButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentJoinWaitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout email, @NonNull ExtendedEditText emailWaitlist,
      @NonNull AppCompatTextView joinWaitlist, @NonNull AppCompatButton joinWaitlistButton,
      @NonNull AppCompatTextView joinWaitlistRewardProgram,
      @NonNull LoadingIndicatorView loadingIndicator, @NonNull AppCompatImageView loyaltyFpoJustLogo,
      @NonNull AppCompatButton noThanksButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.email = email;
    this.emailWaitlist = emailWaitlist;
    this.joinWaitlist = joinWaitlist;
    this.joinWaitlistButton = joinWaitlistButton;
    this.joinWaitlistRewardProgram = joinWaitlistRewardProgram;
    this.loadingIndicator = loadingIndicator;
    this.loyaltyFpoJustLogo = loyaltyFpoJustLogo;
    this.noThanksButton = noThanksButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller must pass an already inflated root; bind never inflates or attaches anything.
   */
  @NonNull
  public static FragmentJoinWaitListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it set to the first view that could
    // not be found.
    missingId: {
      id = R.id.email;
      // A view that has this id but a different class causes ClassCastException instead of the
      // missing-view error.
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_waitlist;
      ExtendedEditText emailWaitlist = ViewBindings.findChildViewById(rootView, id);
      if (emailWaitlist == null) {
        break missingId;
      }

      id = R.id.join_waitlist;
      AppCompatTextView joinWaitlist = ViewBindings.findChildViewById(rootView, id);
      if (joinWaitlist == null) {
        break missingId;
      }

      id = R.id.join_waitlist_button;
      AppCompatButton joinWaitlistButton = ViewBindings.findChildViewById(rootView, id);
      if (joinWaitlistButton == null) {
        break missingId;
      }

      id = R.id.join_waitlist_reward_program;
      AppCompatTextView joinWaitlistRewardProgram = ViewBindings.findChildViewById(rootView, id);
      if (joinWaitlistRewardProgram == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loyalty_fpo_just_logo;
      AppCompatImageView loyaltyFpoJustLogo = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyFpoJustLogo == null) {
        break missingId;
      }

      id = R.id.no_thanks_button;
      AppCompatButton noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new FragmentJoinWaitListBinding((ConstraintLayout) rootView, email, emailWaitlist,
          joinWaitlist, joinWaitlistButton, joinWaitlistRewardProgram, loadingIndicator,
          loyaltyFpoJustLogo, noThanksButton, toolbar);
    }
    // Only runs after a break, reporting the failed view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
