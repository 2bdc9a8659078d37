package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ua.rensatix.R;

/**
 * Binds the okta test layout. There is no inflate method here, so callers must inflate the view
 * themselves and pass it to bind.
 */
public final class FragmentOktaTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final AppCompatTextView resultText;

  @NonNull
  public final AppCompatButton signIn;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutUsername;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText username;

  private FragmentOktaTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText password, @NonNull AppCompatTextView resultText,
      @NonNull AppCompatButton signIn, @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutUsername, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.password = password;
    this.resultText = resultText;
    this.signIn = signIn;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutUsername = textInputLayoutUsername;
    this.toolbar = toolbar;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOktaTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.result_text;
      AppCompatTextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.sign_in;
      AppCompatButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_username;
      TextInputLayout textInputLayoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUsername == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a root of the wrong type fails only when
      // every child exists.
      return new FragmentOktaTestBinding((ConstraintLayout) rootView, password, resultText, signIn,
          textInputLayoutPassword, textInputLayoutUsername, toolbar, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
