package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ua.rensatix.R;

/**
 * Binds the return-reason dialog layout, the largest here with thirteen required views.
 */
public final class FragmentReturnReasonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final TextInputLayout feedback;

  @NonNull
  public final TextInputEditText feedbackContent;

  @NonNull
  public final View fillSpace;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatTextView reasonSelectionTitle;

  @NonNull
  public final RecyclerView reasonSelections;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final AppCompatRadioButton selectionIndicator;

  @NonNull
  public final LinearLayoutCompat selectionMade;

  @NonNull
  public final Group selectionMadeGroup;

  private FragmentReturnReasonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull AppCompatImageView chevron,
      @NonNull TextInputLayout feedback, @NonNull TextInputEditText feedbackContent,
      @NonNull View fillSpace, @NonNull Guideline leftGuide,
      @NonNull AppCompatTextView reasonSelectionTitle, @NonNull RecyclerView reasonSelections,
      @NonNull Guideline rightGuide, @NonNull AppCompatButton save,
      @NonNull AppCompatRadioButton selectionIndicator, @NonNull LinearLayoutCompat selectionMade,
      @NonNull Group selectionMadeGroup) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chevron = chevron;
    this.feedback = feedback;
    this.feedbackContent = feedbackContent;
    this.fillSpace = fillSpace;
    this.leftGuide = leftGuide;
    this.reasonSelectionTitle = reasonSelectionTitle;
    this.reasonSelections = reasonSelections;
    this.rightGuide = rightGuide;
    this.save = save;
    this.selectionIndicator = selectionIndicator;
    this.selectionMade = selectionMade;
    this.selectionMadeGroup = selectionMadeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order below; when several views are missing, only the first one is
   * reported.
   */
  @NonNull
  public static FragmentReturnReasonDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id at the view that was not found, and the exception after the block reads
    // it.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.feedback;
      // The outer TextInputLayout and the inner edit field are looked up separately, so both ids
      // must exist in the layout.
      TextInputLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      TextInputEditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.fill_space;
      // Declared as a plain View, so the layout may use any view type for this id.
      View fillSpace = ViewBindings.findChildViewById(rootView, id);
      if (fillSpace == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.reason_selection_title;
      AppCompatTextView reasonSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonSelectionTitle == null) {
        break missingId;
      }

      id = R.id.reason_selections;
      RecyclerView reasonSelections = ViewBindings.findChildViewById(rootView, id);
      if (reasonSelections == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.selection_indicator;
      AppCompatRadioButton selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.selection_made;
      LinearLayoutCompat selectionMade = ViewBindings.findChildViewById(rootView, id);
      if (selectionMade == null) {
        break missingId;
      }

      id = R.id.selection_made_group;
      // A Group is itself found by id like any view; without it in the layout the bind fails here.
      Group selectionMadeGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectionMadeGroup == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout; other root types throw ClassCastException.
      return new FragmentReturnReasonDialogBinding((ConstraintLayout) rootView, cancel, chevron,
          feedback, feedbackContent, fillSpace, leftGuide, reasonSelectionTitle, reasonSelections,
          rightGuide, save, selectionIndicator, selectionMade, selectionMadeGroup);
    }
    // The resource name of the failed id becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
