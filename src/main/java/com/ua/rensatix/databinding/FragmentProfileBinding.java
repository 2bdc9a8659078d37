package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Holds typed references to the profile form views, found once under a single root. Each text
 * field has a matching TextInputLayout, so the form needs fourteen input views plus the loading
 * indicator, the email header and the toolbar. bind fails if any one of them is missing.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText inputBirthday;

  @NonNull
  public final TextInputLayout inputBirthdayLayout;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout inputEmailLayout;

  @NonNull
  public final TextInputEditText inputFirstName;

  @NonNull
  public final TextInputLayout inputFirstNameLayout;

  @NonNull
  public final TextInputEditText inputGender;

  @NonNull
  public final TextInputLayout inputGenderLayout;

  @NonNull
  public final TextInputEditText inputLastName;

  @NonNull
  public final TextInputLayout inputLastNameLayout;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextInputLayout inputPhoneLayout;

  @NonNull
  public final TextInputEditText inputZip;

  @NonNull
  public final TextInputLayout inputZipLayout;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final AppCompatTextView profileEmailHeader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding only comes from bind, after every reference has been checked non-null.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText inputBirthday, @NonNull TextInputLayout inputBirthdayLayout,
      @NonNull TextInputEditText inputEmail, @NonNull TextInputLayout inputEmailLayout,
      @NonNull TextInputEditText inputFirstName, @NonNull TextInputLayout inputFirstNameLayout,
      @NonNull TextInputEditText inputGender, @NonNull TextInputLayout inputGenderLayout,
      @NonNull TextInputEditText inputLastName, @NonNull TextInputLayout inputLastNameLayout,
      @NonNull TextInputEditText inputPhone, @NonNull TextInputLayout inputPhoneLayout,
      @NonNull TextInputEditText inputZip, @NonNull TextInputLayout inputZipLayout,
      @NonNull LoadingIndicatorView loadingIndicator, @NonNull AppCompatTextView profileEmailHeader,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.inputBirthday = inputBirthday;
    this.inputBirthdayLayout = inputBirthdayLayout;
    this.inputEmail = inputEmail;
    this.inputEmailLayout = inputEmailLayout;
    this.inputFirstName = inputFirstName;
    this.inputFirstNameLayout = inputFirstNameLayout;
    this.inputGender = inputGender;
    this.inputGenderLayout = inputGenderLayout;
    this.inputLastName = inputLastName;
    this.inputLastNameLayout = inputLastNameLayout;
    this.inputPhone = inputPhone;
    this.inputPhoneLayout = inputPhoneLayout;
    this.inputZip = inputZip;
    this.inputZipLayout = inputZipLayout;
    this.loadingIndicator = loadingIndicator;
    this.profileEmailHeader = profileEmailHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This is the same view object that was passed to bind, not a copy.
    return rootView;
  }

  /**
   * Searches only below rootView. Two views sharing one id would return whichever the search finds
   * first. This method never returns null; it either returns a complete binding or throws.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Every listed view is required, and the lookups run in declaration order, so the first absent
    // id is the one reported. A later view is never searched once an earlier one fails, so a
    // layout missing several views names only the first.
    missingId: {
      id = R.id.input_birthday;
      TextInputEditText inputBirthday = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthday == null) {
        break missingId;
      }

      id = R.id.input_birthday_layout;
      TextInputLayout inputBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_email_layout;
      TextInputLayout inputEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailLayout == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      TextInputEditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_first_name_layout;
      TextInputLayout inputFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.input_gender;
      TextInputEditText inputGender = ViewBindings.findChildViewById(rootView, id);
      if (inputGender == null) {
        break missingId;
      }

      id = R.id.input_gender_layout;
      TextInputLayout inputGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputGenderLayout == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      TextInputEditText inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_last_name_layout;
      TextInputLayout inputLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLastNameLayout == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_phone_layout;
      TextInputLayout inputPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneLayout == null) {
        break missingId;
      }

      id = R.id.input_zip;
      TextInputEditText inputZip = ViewBindings.findChildViewById(rootView, id);
      if (inputZip == null) {
        break missingId;
      }

      id = R.id.input_zip_layout;
      TextInputLayout inputZipLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputZipLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.profile_email_header;
      AppCompatTextView profileEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView. A different root type throws
      // ClassCastException here, and only after all the child lookups have passed.
      return new FragmentProfileBinding((ScrollView) rootView, inputBirthday, inputBirthdayLayout,
          inputEmail, inputEmailLayout, inputFirstName, inputFirstNameLayout, inputGender,
          inputGenderLayout, inputLastName, inputLastNameLayout, inputPhone, inputPhoneLayout,
          inputZip, inputZipLayout, loadingIndicator, profileEmailHeader, toolbar);
    }
    // This line is reached only through a break, and id then holds the id that failed.
    // getResourceName turns it into the package-qualified entry name so the message points at the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
