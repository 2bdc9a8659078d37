package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binds the views of R.layout.list_item_return_confirmation; every one of the sixteen views is
 * required.
 */
public final class ListItemReturnConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView color;

  @NonNull
  public final AppCompatTextView colorTitle;

  /**
   * A ConstraintLayout Group whose visibility applies to all views it references, so hiding it
   * hides each of them.
   */
  @NonNull
  public final Group feedback;

  @NonNull
  public final AppCompatTextView feedbackComment;

  @NonNull
  public final AppCompatTextView feedbackCommentTitle;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView quantity;

  @NonNull
  public final AppCompatTextView quantityTitle;

  @NonNull
  public final AppCompatTextView returnReason;

  @NonNull
  public final AppCompatTextView returnReasonTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView sizeTitle;

  @NonNull
  public final AppCompatTextView sku;

  @NonNull
  public final AppCompatTextView skuTitle;

  private ListItemReturnConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView color, @NonNull AppCompatTextView colorTitle,
      @NonNull Group feedback, @NonNull AppCompatTextView feedbackComment,
      @NonNull AppCompatTextView feedbackCommentTitle, @NonNull AppCompatImageView productImage,
      @NonNull AppCompatTextView productName, @NonNull AppCompatTextView quantity,
      @NonNull AppCompatTextView quantityTitle, @NonNull AppCompatTextView returnReason,
      @NonNull AppCompatTextView returnReasonTitle, @NonNull View separator,
      @NonNull AppCompatTextView size, @NonNull AppCompatTextView sizeTitle,
      @NonNull AppCompatTextView sku, @NonNull AppCompatTextView skuTitle) {
    this.rootView = rootView;
    this.color = color;
    this.colorTitle = colorTitle;
    this.feedback = feedback;
    this.feedbackComment = feedbackComment;
    this.feedbackCommentTitle = feedbackCommentTitle;
    this.productImage = productImage;
    this.productName = productName;
    this.quantity = quantity;
    this.quantityTitle = quantityTitle;
    this.returnReason = returnReason;
    this.returnReasonTitle = returnReasonTitle;
    this.separator = separator;
    this.size = size;
    this.sizeTitle = sizeTitle;
    this.sku = sku;
    this.skuTitle = skuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReturnConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only on request, so the caller decides when the row
    // enters the hierarchy.
    View root = inflater.inflate(R.layout.list_item_return_confirmation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReturnConfirmationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" for the error message.
    int id;
    // The labeled block lets every lookup share one failure path instead of sixteen separate
    // throws.
    missingId: {
      id = R.id.color;
      AppCompatTextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.color_title;
      AppCompatTextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      id = R.id.feedback;
      // The lookup returns the Group itself, not the views it references; those are found by their
      // own ids.
      Group feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_comment;
      AppCompatTextView feedbackComment = ViewBindings.findChildViewById(rootView, id);
      if (feedbackComment == null) {
        break missingId;
      }

      id = R.id.feedback_comment_title;
      AppCompatTextView feedbackCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCommentTitle == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.quantity;
      AppCompatTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_title;
      AppCompatTextView quantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (quantityTitle == null) {
        break missingId;
      }

      id = R.id.return_reason;
      AppCompatTextView returnReason = ViewBindings.findChildViewById(rootView, id);
      if (returnReason == null) {
        break missingId;
      }

      id = R.id.return_reason_title;
      AppCompatTextView returnReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnReasonTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.size_title;
      AppCompatTextView sizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitle == null) {
        break missingId;
      }

      id = R.id.sku;
      AppCompatTextView sku = ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
        break missingId;
      }

      id = R.id.sku_title;
      AppCompatTextView skuTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type raises
      // ClassCastException here, not the missing-view error.
      return new ListItemReturnConfirmationBinding((ConstraintLayout) rootView, color, colorTitle,
          feedback, feedbackComment, feedbackCommentTitle, productImage, productName, quantity,
          quantityTitle, returnReason, returnReasonTitle, separator, size, sizeTitle, sku,
          skuTitle);
    }
    // Runs only after a break, so id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name, so a layout edit that drops a view fails at
    // bind time rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
