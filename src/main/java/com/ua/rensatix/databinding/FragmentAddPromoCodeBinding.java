package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Views of the add promo code screen. All eleven are required, and fields are never null because
 * only bind constructs an instance.
 */
public final class FragmentAddPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton apply;

  @NonNull
  public final AppCompatImageView coupon;

  @NonNull
  public final AppCompatTextView couponMessage;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextInputLayout inputText;

  @NonNull
  public final LoadingIndicatorView loading;

  @NonNull
  public final AppCompatTextView minihub;

  @NonNull
  public final TextInputEditText promoCodeToAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View spacer;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton apply, @NonNull AppCompatImageView coupon,
      @NonNull AppCompatTextView couponMessage, @NonNull Group emptyGroup,
      @NonNull TextInputLayout inputText, @NonNull LoadingIndicatorView loading,
      @NonNull AppCompatTextView minihub, @NonNull TextInputEditText promoCodeToAdd,
      @NonNull RecyclerView recyclerView, @NonNull View spacer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.apply = apply;
    this.coupon = coupon;
    this.couponMessage = couponMessage;
    this.emptyGroup = emptyGroup;
    this.inputText = inputText;
    this.loading = loading;
    this.minihub = minihub;
    this.promoCodeToAdd = promoCodeToAdd;
    this.recyclerView = recyclerView;
    this.spacer = spacer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPromoCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null ends the block with id still naming that view,
    // and later views go unchecked.
    missingId: {
      id = R.id.apply;
      AppCompatButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.coupon;
      AppCompatImageView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.coupon_message;
      AppCompatTextView couponMessage = ViewBindings.findChildViewById(rootView, id);
      if (couponMessage == null) {
        break missingId;
      }

      id = R.id.empty_group;
      // A Group only toggles the visibility of the views it references, yet it is required here
      // like any visible view.
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.input_text;
      // The text field and its wrapping TextInputLayout are looked up separately. Both IDs must
      // exist even though one contains the other.
      TextInputLayout inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.minihub;
      AppCompatTextView minihub = ViewBindings.findChildViewById(rootView, id);
      if (minihub == null) {
        break missingId;
      }

      id = R.id.promo_code_to_add;
      TextInputEditText promoCodeToAdd = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeToAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // R.id.toolbar is the same constant other layouts use. The search stays under this rootView,
      // so those layouts do not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only after all eleven lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new FragmentAddPromoCodeBinding((ConstraintLayout) rootView, apply, coupon,
          couponMessage, emptyGroup, inputText, loading, minihub, promoCodeToAdd, recyclerView,
          spacer, toolbar);
    }
    // The message uses the resource name so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
