package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binds the e-gift card confirmation layout with a CardView root; all twelve children, including
 * the leftGuide guideline, are required.
 */
public final class ItemOrderConfirmationEgiftcardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView delivery;

  @NonNull
  public final AppCompatTextView deliveryLabel;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatTextView from;

  @NonNull
  public final AppCompatTextView fromLabel;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView to;

  @NonNull
  public final AppCompatTextView toLabel;

  private ItemOrderConfirmationEgiftcardBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView amount, @NonNull AppCompatTextView delivery,
      @NonNull AppCompatTextView deliveryLabel, @NonNull AppCompatTextView email,
      @NonNull AppCompatTextView emailLabel, @NonNull AppCompatTextView from,
      @NonNull AppCompatTextView fromLabel, @NonNull AppCompatImageView image,
      @NonNull Guideline leftGuide, @NonNull AppCompatTextView name, @NonNull AppCompatTextView to,
      @NonNull AppCompatTextView toLabel) {
    this.rootView = rootView;
    this.amount = amount;
    this.delivery = delivery;
    this.deliveryLabel = deliveryLabel;
    this.email = email;
    this.emailLabel = emailLabel;
    this.from = from;
    this.fromLabel = fromLabel;
    this.image = image;
    this.leftGuide = leftGuide;
    this.name = name;
    this.to = to;
    this.toLabel = toLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationEgiftcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent still supplies layout params, then adds the root only
    // when attachToParent is true; a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.item_order_confirmation_egiftcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationEgiftcardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order, each setting id first, so a break leaves id pointing at the
    // first child that is missing.
    missingId: {
      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.delivery;
      AppCompatTextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.delivery_label;
      AppCompatTextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_label;
      AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.from;
      AppCompatTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_label;
      AppCompatTextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A Guideline is a real child view with an id, so removing it from the layout makes bind
      // throw even though nothing visible depends on it.
      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.to;
      AppCompatTextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_label;
      AppCompatTextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child is found; a layout with a different
      // root type throws ClassCastException here.
      return new ItemOrderConfirmationEgiftcardBinding((CardView) rootView, amount, delivery,
          deliveryLabel, email, emailLabel, from, fromLabel, image, leftGuide, name, to, toLabel);
    }
    // Resolves the missing child's id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
