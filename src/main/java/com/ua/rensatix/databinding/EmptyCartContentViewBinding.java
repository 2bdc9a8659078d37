package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Holds the views of the empty cart layout, found once so callers avoid repeated ID searches.
 * Fields are never null because only bind builds an instance, and only after every lookup
 * succeeds.
 */
public final class EmptyCartContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemSignInPromptBinding cartSignupSignin;

  @NonNull
  public final ConstraintLayout emptyCartRootView;

  @NonNull
  public final AppCompatImageView emptyContentIcon;

  @NonNull
  public final AppCompatTextView emptyContentMessage;

  @NonNull
  public final AppCompatButton emptyContentStartShopping;

  @NonNull
  public final AppCompatTextView emptyContentTitle;

  private EmptyCartContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSignInPromptBinding cartSignupSignin,
      @NonNull ConstraintLayout emptyCartRootView, @NonNull AppCompatImageView emptyContentIcon,
      @NonNull AppCompatTextView emptyContentMessage,
      @NonNull AppCompatButton emptyContentStartShopping,
      @NonNull AppCompatTextView emptyContentTitle) {
    this.rootView = rootView;
    this.cartSignupSignin = cartSignupSignin;
    this.emptyCartRootView = emptyCartRootView;
    this.emptyContentIcon = emptyContentIcon;
    this.emptyContentMessage = emptyContentMessage;
    this.emptyContentStartShopping = emptyContentStartShopping;
    this.emptyContentTitle = emptyContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCartContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCartContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without attaching. Attaching
    // happens below only when asked, so true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.empty_cart_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCartContentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a null result leaves the block with id naming that
    // view. Views after the first missing one are not checked.
    missingId: {
      id = R.id.cart_signup_signin;
      View cartSignupSignin = ViewBindings.findChildViewById(rootView, id);
      if (cartSignupSignin == null) {
        break missingId;
      }
      // The included sign-in prompt is exposed through its own binding rather than as a plain
      // View.
      ItemSignInPromptBinding binding_cartSignupSignin = ItemSignInPromptBinding.bind(cartSignupSignin);

      // This is the root itself, so it and getRoot() return the same object. A root of another
      // type throws ClassCastException here, not the missing-view error.
      ConstraintLayout emptyCartRootView = (ConstraintLayout) rootView;

      id = R.id.empty_content_icon;
      AppCompatImageView emptyContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentIcon == null) {
        break missingId;
      }

      id = R.id.empty_content_message;
      AppCompatTextView emptyContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentMessage == null) {
        break missingId;
      }

      id = R.id.empty_content_start_shopping;
      AppCompatButton emptyContentStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentStartShopping == null) {
        break missingId;
      }

      id = R.id.empty_content_title;
      AppCompatTextView emptyContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentTitle == null) {
        break missingId;
      }

      return new EmptyCartContentViewBinding((ConstraintLayout) rootView, binding_cartSignupSignin,
          emptyCartRootView, emptyContentIcon, emptyContentMessage, emptyContentStartShopping,
          emptyContentTitle);
    }
    // The resource name, not the raw int, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
