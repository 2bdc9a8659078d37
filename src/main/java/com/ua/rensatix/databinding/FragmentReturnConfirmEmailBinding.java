package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Typed references for the return email confirmation layout. editEmail is a nested binding for an
 * included layout rather than a plain view.
 */
public final class FragmentReturnConfirmEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View continueReturnContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ListItemReturnConfirmationHeaderBinding editEmail;

  @NonNull
  public final AppCompatTextView emailError;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView returnsHeader;

  @NonNull
  public final AppCompatButton submitReturn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only way to build one, after all lookups succeed.
   */
  private FragmentReturnConfirmEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View continueReturnContainer, @NonNull CoordinatorLayout coordinator,
      @NonNull ListItemReturnConfirmationHeaderBinding editEmail,
      @NonNull AppCompatTextView emailError, @NonNull LoadingIndicatorView loadingIndicator,
      @NonNull RecyclerView recyclerview, @NonNull AppCompatTextView returnsHeader,
      @NonNull AppCompatButton submitReturn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueReturnContainer = continueReturnContainer;
    this.coordinator = coordinator;
    this.editEmail = editEmail;
    this.emailError = emailError;
    this.loadingIndicator = loadingIndicator;
    this.recyclerview = recyclerview;
    this.returnsHeader = returnsHeader;
    this.submitReturn = submitReturn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a ConstraintLayout root; another type fails at the final cast.
   */
  @NonNull
  public static FragmentReturnConfirmEmailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each null result jumps out with id set to the missing view for the message.
    missingId: {
      id = R.id.continue_return_container;
      View continueReturnContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueReturnContainer == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.edit_email;
      View editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }
      // The included view is bound right away, so a view missing inside it throws from the nested
      // bind with that view's own id, before the remaining outer lookups run.
      ListItemReturnConfirmationHeaderBinding binding_editEmail = ListItemReturnConfirmationHeaderBinding.bind(editEmail);

      id = R.id.email_error;
      AppCompatTextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.returns_header;
      AppCompatTextView returnsHeader = ViewBindings.findChildViewById(rootView, id);
      if (returnsHeader == null) {
        break missingId;
      }

      id = R.id.submit_return;
      AppCompatButton submitReturn = ViewBindings.findChildViewById(rootView, id);
      if (submitReturn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw included view, so callers reach its children
      // through editEmail.
      return new FragmentReturnConfirmEmailBinding((ConstraintLayout) rootView,
          continueReturnContainer, coordinator, binding_editEmail, emailError, loadingIndicator,
          recyclerview, returnsHeader, submitReturn, toolbar);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
