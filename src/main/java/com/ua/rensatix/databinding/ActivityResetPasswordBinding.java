package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.zenvenix.ecomm.components.common.ui.view.EmailEditText;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Binding for the reset password screen; bind() either returns all six views or throws, never a
 * partially filled binding.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EmailEditText inputEmail;

  @NonNull
  public final ArmourButton resetButton;

  @NonNull
  public final ArmourTextView resetPasswordErrorMessage;

  @NonNull
  public final LoadingIndicatorView resetPasswordLoadingIndicator;

  @NonNull
  public final Toolbar toolbar;

  private ActivityResetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EmailEditText inputEmail,
      @NonNull ArmourButton resetButton, @NonNull ArmourTextView resetPasswordErrorMessage,
      @NonNull LoadingIndicatorView resetPasswordLoadingIndicator, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.inputEmail = inputEmail;
    this.resetButton = resetButton;
    this.resetPasswordErrorMessage = resetPasswordErrorMessage;
    this.resetPasswordLoadingIndicator = resetPasswordLoadingIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while the root
    // stays detached, so the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, since no null check guards the call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The id variable is overwritten before each lookup, so after a break it still holds the id
    // whose view came back null.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.input_email;
      EmailEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.reset_button;
      ArmourButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.reset_password_error_message;
      ArmourTextView resetPasswordErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordErrorMessage == null) {
        break missingId;
      }

      id = R.id.reset_password_loading_indicator;
      LoadingIndicatorView resetPasswordLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast throws ClassCastException for any other root
      // type.
      return new ActivityResetPasswordBinding((FrameLayout) rootView, appBarLayout, inputEmail,
          resetButton, resetPasswordErrorMessage, resetPasswordLoadingIndicator, toolbar);
    }
    // Only the first missing id in lookup order is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
