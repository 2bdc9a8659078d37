package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Holds the views of the cancel-submission screen, including the loading indicator. All fields are
 * non-null after a successful bind.
 */
public final class FragmentCancelOrderSubmissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View buttonBackground;

  /**
   * The choose-reason button is typed as a plain View, so click handling must not rely on
   * Button-specific methods.
   */
  @NonNull
  public final View buttonChooseReason;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references. Those referenced
   * views are still bound separately here.
   */
  @NonNull
  public final Group chosenReasonAndHeader;

  @NonNull
  public final View dividerChooseReason;

  @NonNull
  public final View dividerPleaseSelectReason;

  @NonNull
  public final AppCompatImageView imageChoiceCarat;

  @NonNull
  public final Guideline leftMargin;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final AppCompatTextView textChooseReason;

  @NonNull
  public final AppCompatTextView textChosenReason;

  @NonNull
  public final AppCompatTextView textChosenReasonHeader;

  @NonNull
  public final AppCompatTextView textErrorChooseReason;

  @NonNull
  public final AppCompatTextView textFeedbackComment;

  @NonNull
  public final AppCompatTextView textPleaseSelectReason;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCancelOrderSubmissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonBackground, @NonNull View buttonChooseReason,
      @NonNull AppCompatButton buttonContinue, @NonNull Group chosenReasonAndHeader,
      @NonNull View dividerChooseReason, @NonNull View dividerPleaseSelectReason,
      @NonNull AppCompatImageView imageChoiceCarat, @NonNull Guideline leftMargin,
      @NonNull LoadingIndicatorView loadingIndicator, @NonNull AppCompatTextView textChooseReason,
      @NonNull AppCompatTextView textChosenReason,
      @NonNull AppCompatTextView textChosenReasonHeader,
      @NonNull AppCompatTextView textErrorChooseReason,
      @NonNull AppCompatTextView textFeedbackComment,
      @NonNull AppCompatTextView textPleaseSelectReason, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.buttonChooseReason = buttonChooseReason;
    this.buttonContinue = buttonContinue;
    this.chosenReasonAndHeader = chosenReasonAndHeader;
    this.dividerChooseReason = dividerChooseReason;
    this.dividerPleaseSelectReason = dividerPleaseSelectReason;
    this.imageChoiceCarat = imageChoiceCarat;
    this.leftMargin = leftMargin;
    this.loadingIndicator = loadingIndicator;
    this.textChooseReason = textChooseReason;
    this.textChosenReason = textChosenReason;
    this.textChosenReasonHeader = textChosenReasonHeader;
    this.textErrorChooseReason = textErrorChooseReason;
    this.textFeedbackComment = textFeedbackComment;
    this.textPleaseSelectReason = textPleaseSelectReason;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks all sixteen children in declaration order and returns a binding only if every lookup
   * succeeds.
   */
  @NonNull
  public static FragmentCancelOrderSubmissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    // On any miss, control leaves this block with id holding the failed view's id. Nothing after
    // the miss is looked up.
    missingId: {
      id = R.id.button_background;
      View buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.button_choose_reason;
      View buttonChooseReason = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseReason == null) {
        break missingId;
      }

      id = R.id.button_continue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.chosen_reason_and_header;
      Group chosenReasonAndHeader = ViewBindings.findChildViewById(rootView, id);
      if (chosenReasonAndHeader == null) {
        break missingId;
      }

      id = R.id.divider_choose_reason;
      View dividerChooseReason = ViewBindings.findChildViewById(rootView, id);
      if (dividerChooseReason == null) {
        break missingId;
      }

      id = R.id.divider_please_select_reason;
      View dividerPleaseSelectReason = ViewBindings.findChildViewById(rootView, id);
      if (dividerPleaseSelectReason == null) {
        break missingId;
      }

      id = R.id.image_choice_carat;
      AppCompatImageView imageChoiceCarat = ViewBindings.findChildViewById(rootView, id);
      if (imageChoiceCarat == null) {
        break missingId;
      }

      id = R.id.left_margin;
      Guideline leftMargin = ViewBindings.findChildViewById(rootView, id);
      if (leftMargin == null) {
        break missingId;
      }

      // The lookup is typed to the app's own LoadingIndicatorView. A view of another class under
      // this id would fail the assignment with a ClassCastException rather than produce a null.
      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.text_choose_reason;
      AppCompatTextView textChooseReason = ViewBindings.findChildViewById(rootView, id);
      if (textChooseReason == null) {
        break missingId;
      }

      id = R.id.text_chosen_reason;
      AppCompatTextView textChosenReason = ViewBindings.findChildViewById(rootView, id);
      if (textChosenReason == null) {
        break missingId;
      }

      id = R.id.text_chosen_reason_header;
      AppCompatTextView textChosenReasonHeader = ViewBindings.findChildViewById(rootView, id);
      if (textChosenReasonHeader == null) {
        break missingId;
      }

      id = R.id.text_error_choose_reason;
      AppCompatTextView textErrorChooseReason = ViewBindings.findChildViewById(rootView, id);
      if (textErrorChooseReason == null) {
        break missingId;
      }

      id = R.id.text_feedback_comment;
      AppCompatTextView textFeedbackComment = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackComment == null) {
        break missingId;
      }

      id = R.id.text_please_select_reason;
      AppCompatTextView textPleaseSelectReason = ViewBindings.findChildViewById(rootView, id);
      if (textPleaseSelectReason == null) {
        break missingId;
      }

      // The toolbar id is shared by several layouts. The lookup is scoped to rootView, so only a
      // toolbar inside this screen's tree matches.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentCancelOrderSubmissionBinding((ConstraintLayout) rootView, buttonBackground,
          buttonChooseReason, buttonContinue, chosenReasonAndHeader, dividerChooseReason,
          dividerPleaseSelectReason, imageChoiceCarat, leftMargin, loadingIndicator,
          textChooseReason, textChosenReason, textChosenReasonHeader, textErrorChooseReason,
          textFeedbackComment, textPleaseSelectReason, toolbar);
    }
    // The error path names the view through resources, so the message shows the package-qualified
    // id name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
