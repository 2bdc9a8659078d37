package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ua.rensatix.R;

/**
 * Binds the review size-selection dialog layout.
 */
public final class FragmentReviewSizeSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final MaterialButton clear;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final RecyclerView sizeSelections;

  @NonNull
  public final AppCompatTextView title;

  private FragmentReviewSizeSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull MaterialButton clear,
      @NonNull MaterialButton save, @NonNull RecyclerView sizeSelections,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.clear = clear;
    this.save = save;
    this.sizeSelections = sizeSelections;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Five views are required; the first missing one, in the order below, is named in the exception.
   */
  @NonNull
  public static FragmentReviewSizeSelectionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup for the message below.
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.clear;
      MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.size_selections;
      RecyclerView sizeSelections = ViewBindings.findChildViewById(rootView, id);
      if (sizeSelections == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root.
      return new FragmentReviewSizeSelectionDialogBinding((ConstraintLayout) rootView, chevron,
          clear, save, sizeSelections, title);
    }
    // The resource name comes from the root's resources, using the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
