package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binds the views of R.layout.list_item_promo_code to typed fields, so callers reach them without
 * repeated lookups.
 */
public final class ListItemPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView applied;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final AppCompatImageButton menu;

  @NonNull
  public final AppCompatTextView promoMessage;

  @NonNull
  public final AppCompatTextView promoValue;

  private ListItemPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView applied, @NonNull Barrier barrier, @NonNull View divider,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull AppCompatImageButton menu, @NonNull AppCompatTextView promoMessage,
      @NonNull AppCompatTextView promoValue) {
    this.rootView = rootView;
    this.applied = applied;
    this.barrier = barrier;
    this.divider = divider;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.menu = menu;
    this.promoMessage = promoMessage;
    this.promoValue = promoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root is returned rather than the parent; it is
    // added below only when asked.
    View root = inflater.inflate(R.layout.list_item_promo_code, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case even
      // though it is marked nullable.
      parent.addView(root);
    }
    // Lookups happen in bind, so inflate and bind throw the same error when a view is absent.
    return bind(root);
  }

  @NonNull
  public static ListItemPromoCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.applied;
      AppCompatTextView applied = ViewBindings.findChildViewById(rootView, id);
      if (applied == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.menu;
      AppCompatImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.promo_message;
      AppCompatTextView promoMessage = ViewBindings.findChildViewById(rootView, id);
      if (promoMessage == null) {
        break missingId;
      }

      id = R.id.promo_value;
      AppCompatTextView promoValue = ViewBindings.findChildViewById(rootView, id);
      if (promoValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which keeps the NonNull fields
      // honest.
      return new ListItemPromoCodeBinding((ConstraintLayout) rootView, applied, barrier, divider,
          guideLeft, guideRight, menu, promoMessage, promoValue);
    }
    // Turns the numeric id into its resource name so the exception names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
