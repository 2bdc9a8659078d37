package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binds R.layout.list_item_return_confirmation_header; unlike the other bindings it has only bind,
 * so the root must be inflated elsewhere.
 */
public final class ListItemReturnConfirmationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView confirmMessage;

  @NonNull
  public final AppCompatTextView confirmTitle;

  /**
   * An editable field, so its text is entered by the user rather than set only by code.
   */
  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final View emailBottomSeparator;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final View emailTopSeparator;

  /**
   * Guidelines are views in the hierarchy, so they are looked up and must exist like any other
   * bound view.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatTextView returnsSummaryHeader;

  @NonNull
  public final Guideline rightGuide;

  private ListItemReturnConfirmationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView confirmMessage, @NonNull AppCompatTextView confirmTitle,
      @NonNull AppCompatEditText email, @NonNull View emailBottomSeparator,
      @NonNull AppCompatTextView emailLabel, @NonNull View emailTopSeparator,
      @NonNull Guideline leftGuide, @NonNull AppCompatTextView returnsSummaryHeader,
      @NonNull Guideline rightGuide) {
    this.rootView = rootView;
    this.confirmMessage = confirmMessage;
    this.confirmTitle = confirmTitle;
    this.email = email;
    this.emailBottomSeparator = emailBottomSeparator;
    this.emailLabel = emailLabel;
    this.emailTopSeparator = emailTopSeparator;
    this.leftGuide = leftGuide;
    this.returnsSummaryHeader = returnsSummaryHeader;
    this.rightGuide = rightGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReturnConfirmationHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" for the error message.
    int id;
    // Each step records the id before its lookup so the shared failure path after the block knows
    // which one failed.
    missingId: {
      id = R.id.confirm_message;
      AppCompatTextView confirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmMessage == null) {
        break missingId;
      }

      id = R.id.confirm_title;
      AppCompatTextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_bottom_separator;
      View emailBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (emailBottomSeparator == null) {
        break missingId;
      }

      id = R.id.email_label;
      AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.email_top_separator;
      View emailTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (emailTopSeparator == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.returns_summary_header;
      AppCompatTextView returnsSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (returnsSummaryHeader == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the header layout must keep that root type.
      return new ListItemReturnConfirmationHeaderBinding((ConstraintLayout) rootView,
          confirmMessage, confirmTitle, email, emailBottomSeparator, emailLabel,
          emailTopSeparator, leftGuide, returnsSummaryHeader, rightGuide);
    }
    // Only reached through a break, with id set to the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message tells which required view the layout is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
