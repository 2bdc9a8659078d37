package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Views of the address form: seven inputs, each with an edit field and its wrapping
 * TextInputLayout, plus a loading indicator and toolbar. That makes sixteen required views. Fields
 * are never null because only bind constructs an instance, after every lookup succeeds.
 */
public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText inputAddressOne;

  @NonNull
  public final TextInputLayout inputAddressOneLayout;

  @NonNull
  public final TextInputEditText inputAddressTwo;

  @NonNull
  public final TextInputLayout inputAddressTwoLayout;

  @NonNull
  public final TextInputEditText inputCity;

  @NonNull
  public final TextInputLayout inputCityLayout;

  @NonNull
  public final TextInputEditText inputFirstName;

  @NonNull
  public final TextInputLayout inputFirstNameLayout;

  @NonNull
  public final TextInputEditText inputLastName;

  @NonNull
  public final TextInputLayout inputLastNameLayout;

  @NonNull
  public final TextInputEditText inputState;

  @NonNull
  public final TextInputLayout inputStateLayout;

  @NonNull
  public final TextInputEditText inputZip;

  @NonNull
  public final TextInputLayout inputZipLayout;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText inputAddressOne, @NonNull TextInputLayout inputAddressOneLayout,
      @NonNull TextInputEditText inputAddressTwo, @NonNull TextInputLayout inputAddressTwoLayout,
      @NonNull TextInputEditText inputCity, @NonNull TextInputLayout inputCityLayout,
      @NonNull TextInputEditText inputFirstName, @NonNull TextInputLayout inputFirstNameLayout,
      @NonNull TextInputEditText inputLastName, @NonNull TextInputLayout inputLastNameLayout,
      @NonNull TextInputEditText inputState, @NonNull TextInputLayout inputStateLayout,
      @NonNull TextInputEditText inputZip, @NonNull TextInputLayout inputZipLayout,
      @NonNull LoadingIndicatorView loadingIndicator, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.inputAddressOne = inputAddressOne;
    this.inputAddressOneLayout = inputAddressOneLayout;
    this.inputAddressTwo = inputAddressTwo;
    this.inputAddressTwoLayout = inputAddressTwoLayout;
    this.inputCity = inputCity;
    this.inputCityLayout = inputCityLayout;
    this.inputFirstName = inputFirstName;
    this.inputFirstNameLayout = inputFirstNameLayout;
    this.inputLastName = inputLastName;
    this.inputLastNameLayout = inputLastNameLayout;
    this.inputState = inputState;
    this.inputStateLayout = inputStateLayout;
    this.inputZip = inputZip;
    this.inputZipLayout = inputZipLayout;
    this.loadingIndicator = loadingIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind is offered, so callers pass an already inflated view whose root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so when one returns null the block exits with id naming that
    // view. Only the first missing view is reported, and those after it are not checked.
    missingId: {
      // Each field and its layout have separate IDs and are found separately. Renaming or dropping
      // either one breaks binding even if the other remains.
      id = R.id.input_address_one;
      TextInputEditText inputAddressOne = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressOne == null) {
        break missingId;
      }

      id = R.id.input_address_one_layout;
      TextInputLayout inputAddressOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressOneLayout == null) {
        break missingId;
      }

      id = R.id.input_address_two;
      TextInputEditText inputAddressTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressTwo == null) {
        break missingId;
      }

      id = R.id.input_address_two_layout;
      TextInputLayout inputAddressTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressTwoLayout == null) {
        break missingId;
      }

      id = R.id.input_city;
      TextInputEditText inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.input_city_layout;
      TextInputLayout inputCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputCityLayout == null) {
        break missingId;
      }

      // Name fields come after city and before state. This order, not the on-screen order, decides
      // which missing ID is reported first.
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

      id = R.id.input_state;
      TextInputEditText inputState = ViewBindings.findChildViewById(rootView, id);
      if (inputState == null) {
        break missingId;
      }

      id = R.id.input_state_layout;
      TextInputLayout inputStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputStateLayout == null) {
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

      // R.id.toolbar is shared with other layouts. The search stays within this rootView, so there
      // is no clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen lookups succeed. A missing view is therefore
      // reported before a wrong root type, which throws ClassCastException.
      return new FragmentAddressBinding((ConstraintLayout) rootView, inputAddressOne,
          inputAddressOneLayout, inputAddressTwo, inputAddressTwoLayout, inputCity, inputCityLayout,
          inputFirstName, inputFirstNameLayout, inputLastName, inputLastNameLayout, inputState,
          inputStateLayout, inputZip, inputZipLayout, loadingIndicator, toolbar);
    }
    // The message uses the resource name rather than the raw int so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
