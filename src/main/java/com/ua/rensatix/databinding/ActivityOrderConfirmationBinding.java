package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Holds the views of activity_order_confirmation; guidelines and the Group are bound like any
 * other view, so they must be present in the layout too.
 */
public final class ActivityOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArmourButton actionButton;

  @NonNull
  public final AppCompatTextView cancelHeader;

  @NonNull
  public final AppCompatTextView cancelMessage;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final ConstraintLayout orderConfirmation;

  @NonNull
  public final View orderConfirmationGradient;

  @NonNull
  public final RecyclerView orderConfirmationRecyclerview;

  @NonNull
  public final Group orderConfirmationView;

  private ActivityOrderConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArmourButton actionButton, @NonNull AppCompatTextView cancelHeader,
      @NonNull AppCompatTextView cancelMessage, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull LoadingIndicatorView loadingIndicator,
      @NonNull ConstraintLayout orderConfirmation, @NonNull View orderConfirmationGradient,
      @NonNull RecyclerView orderConfirmationRecyclerview, @NonNull Group orderConfirmationView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelHeader = cancelHeader;
    this.cancelMessage = cancelMessage;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.loadingIndicator = loadingIndicator;
    this.orderConfirmation = orderConfirmation;
    this.orderConfirmationGradient = orderConfirmationGradient;
    this.orderConfirmationRecyclerview = orderConfirmationRecyclerview;
    this.orderConfirmationView = orderConfirmationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the layout params come from parent but the
    // add happens below only on request.
    View root = inflater.inflate(R.layout.activity_order_confirmation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block leaves id set to the view that was not found.
    missingId: {
      id = R.id.action_button;
      ArmourButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cancel_header;
      AppCompatTextView cancelHeader = ViewBindings.findChildViewById(rootView, id);
      if (cancelHeader == null) {
        break missingId;
      }

      id = R.id.cancel_message;
      AppCompatTextView cancelMessage = ViewBindings.findChildViewById(rootView, id);
      if (cancelMessage == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // orderConfirmation is the root itself, so it needs no lookup and can never be the missing
      // id.
      ConstraintLayout orderConfirmation = (ConstraintLayout) rootView;

      id = R.id.order_confirmation_gradient;
      View orderConfirmationGradient = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationGradient == null) {
        break missingId;
      }

      id = R.id.order_confirmation_recyclerview;
      RecyclerView orderConfirmationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationRecyclerview == null) {
        break missingId;
      }

      id = R.id.order_confirmation_view;
      Group orderConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationView == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as orderConfirmation, so getRoot and that
      // field are the same view.
      return new ActivityOrderConfirmationBinding((ConstraintLayout) rootView, actionButton,
          cancelHeader, cancelMessage, guideLeft, guideRight, loadingIndicator, orderConfirmation,
          orderConfirmationGradient, orderConfirmationRecyclerview, orderConfirmationView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
