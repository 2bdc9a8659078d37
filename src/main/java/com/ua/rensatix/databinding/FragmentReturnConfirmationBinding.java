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
import com.ua.rensatix.R;


/**
 * Holds typed references to the return-confirmation layout's views, found once in bind so callers
 * skip repeated lookups.
 */
public final class FragmentReturnConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkmark;

  @NonNull
  public final AppCompatTextView confirmEmailStatement;

  @NonNull
  public final AppCompatTextView confirmedEmail;

  @NonNull
  public final AppCompatButton continueShopping;

  @NonNull
  public final AppCompatTextView pleaseCheck;

  @NonNull
  public final AppCompatTextView returnLabelGreen;

  @NonNull
  public final Toolbar toolbar;

  private FragmentReturnConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkmark, @NonNull AppCompatTextView confirmEmailStatement,
      @NonNull AppCompatTextView confirmedEmail, @NonNull AppCompatButton continueShopping,
      @NonNull AppCompatTextView pleaseCheck, @NonNull AppCompatTextView returnLabelGreen,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.confirmEmailStatement = confirmEmailStatement;
    this.confirmedEmail = confirmedEmail;
    this.continueShopping = continueShopping;
    this.pleaseCheck = pleaseCheck;
    this.returnLabelGreen = returnLabelGreen;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every listed view is required; the first absent one stops the search and is named in the
   * thrown exception.
   */
  @NonNull
  public static FragmentReturnConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.checkmark;
      AppCompatImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.confirm_email_statement;
      AppCompatTextView confirmEmailStatement = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailStatement == null) {
        break missingId;
      }

      id = R.id.confirmed_email;
      AppCompatTextView confirmedEmail = ViewBindings.findChildViewById(rootView, id);
      if (confirmedEmail == null) {
        break missingId;
      }

      id = R.id.continue_shopping;
      AppCompatButton continueShopping = ViewBindings.findChildViewById(rootView, id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.please_check;
      AppCompatTextView pleaseCheck = ViewBindings.findChildViewById(rootView, id);
      if (pleaseCheck == null) {
        break missingId;
      }

      id = R.id.return_label_green;
      AppCompatTextView returnLabelGreen = ViewBindings.findChildViewById(rootView, id);
      if (returnLabelGreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups succeed.
      return new FragmentReturnConfirmationBinding((ConstraintLayout) rootView, checkmark,
          confirmEmailStatement, confirmedEmail, continueShopping, pleaseCheck, returnLabelGreen,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message points
    // at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null binding, so every public field may be
    // read without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
