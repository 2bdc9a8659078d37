package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.zenvenix.ecomm.components.common.ui.view.EmailEditText;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.zenvenix.ecomm.components.common.ui.view.PasswordEditText;
import com.ua.rensatix.R;

/**
 * Binding for the login layout; bind fails unless all thirteen child views are present.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArmourTextView errorTextView;

  @NonNull
  public final ArmourTextView forgotPassword;

  @NonNull
  public final EmailEditText inputEmail;

  @NonNull
  public final PasswordEditText inputPassword;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final ArmourButton loginButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final AppCompatCheckBox loyaltyCheckbox;

  @NonNull
  public final Group loyaltyGroup;

  @NonNull
  public final ArmourTextView orderHistoryContextMessage;

  @NonNull
  public final AppCompatTextView rewardLockerText;

  @NonNull
  public final AppCompatImageView rewardsLogo;

  @NonNull
  public final TextView termsAndConditions;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArmourTextView errorTextView, @NonNull ArmourTextView forgotPassword,
      @NonNull EmailEditText inputEmail, @NonNull PasswordEditText inputPassword,
      @NonNull LoadingIndicatorView loadingIndicator, @NonNull ArmourButton loginButton,
      @NonNull LinearLayout loginLayout, @NonNull AppCompatCheckBox loyaltyCheckbox,
      @NonNull Group loyaltyGroup, @NonNull ArmourTextView orderHistoryContextMessage,
      @NonNull AppCompatTextView rewardLockerText, @NonNull AppCompatImageView rewardsLogo,
      @NonNull TextView termsAndConditions) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.forgotPassword = forgotPassword;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.loadingIndicator = loadingIndicator;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.loyaltyCheckbox = loyaltyCheckbox;
    this.loyaltyGroup = loyaltyGroup;
    this.orderHistoryContextMessage = orderHistoryContextMessage;
    this.rewardLockerText = rewardLockerText;
    this.rewardsLogo = rewardsLogo;
    this.termsAndConditions = termsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the root is attached afterwards when attachToParent
    // is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each one overwrites id, so on failure the exception names
    // the first missing view only, even if later ones are also absent.
    missingId: {
      id = R.id.error_text_view;
      ArmourTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      ArmourTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.input_email;
      EmailEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      PasswordEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.login_button;
      ArmourButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loyalty_checkbox;
      AppCompatCheckBox loyaltyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCheckbox == null) {
        break missingId;
      }

      id = R.id.loyalty_group;
      // Group is a ConstraintLayout helper that is found by id like any view, so a missing
      // loyalty_group fails bind the same way a missing visible view does.
      Group loyaltyGroup = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGroup == null) {
        break missingId;
      }

      id = R.id.order_history_context_message;
      ArmourTextView orderHistoryContextMessage = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryContextMessage == null) {
        break missingId;
      }

      id = R.id.reward_locker_text;
      AppCompatTextView rewardLockerText = ViewBindings.findChildViewById(rootView, id);
      if (rewardLockerText == null) {
        break missingId;
      }

      id = R.id.rewards_logo;
      AppCompatImageView rewardsLogo = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLogo == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout or this cast
      // throws.
      return new FragmentLoginBinding((ConstraintLayout) rootView, errorTextView, forgotPassword,
          inputEmail, inputPassword, loadingIndicator, loginButton, loginLayout, loyaltyCheckbox,
          loyaltyGroup, orderHistoryContextMessage, rewardLockerText, rewardsLogo,
          termsAndConditions);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
