package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binds the return-items layout; the two guidelines are held like other views although they only
 * position siblings.
 */
public final class FragmentReturnItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final View continueReturnContainer;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView returnsError;

  @NonNull
  public final AppCompatTextView returnsHeader;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final Toolbar toolbar;

  private FragmentReturnItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueBtn, @NonNull View continueReturnContainer,
      @NonNull Guideline leftGuide, @NonNull RecyclerView recyclerview,
      @NonNull AppCompatTextView returnsError, @NonNull AppCompatTextView returnsHeader,
      @NonNull Guideline rightGuide, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.continueReturnContainer = continueReturnContainer;
    this.leftGuide = leftGuide;
    this.recyclerview = recyclerview;
    this.returnsError = returnsError;
    this.returnsHeader = returnsHeader;
    this.rightGuide = rightGuide;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All eight views are required; lookups run in the order below and the first null stops the
   * search.
   */
  @NonNull
  public static FragmentReturnItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking here skips construction and falls through to the exception with id still set.
    missingId: {
      id = R.id.continue_btn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.continue_return_container;
      // Held as a plain View, so any view type with this id satisfies the lookup.
      View continueReturnContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueReturnContainer == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.returns_error;
      AppCompatTextView returnsError = ViewBindings.findChildViewById(rootView, id);
      if (returnsError == null) {
        break missingId;
      }

      id = R.id.returns_header;
      AppCompatTextView returnsHeader = ViewBindings.findChildViewById(rootView, id);
      if (returnsHeader == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout root is a ConstraintLayout.
      return new FragmentReturnItemsBinding((ConstraintLayout) rootView, continueBtn,
          continueReturnContainer, leftGuide, recyclerview, returnsError, returnsHeader, rightGuide,
          toolbar);
    }
    // Name resolution happens only on failure, so a successful bind does no resource name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
