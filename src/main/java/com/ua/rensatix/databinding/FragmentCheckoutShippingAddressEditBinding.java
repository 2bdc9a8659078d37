package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ua.rensatix.R;
import com.ua.rensatix.common.ui.view.AnimatedImageView;

/**
 * Holds the views of the fragment_checkout_shipping_address_edit layout; all twenty-four child
 * fields are set once and never null after bind returns.
 */
public final class FragmentCheckoutShippingAddressEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout addressLine1;

  @NonNull
  public final TextInputEditText addressLine1Edit;

  @NonNull
  public final TextInputLayout addressLine2;

  @NonNull
  public final ConstraintLayout addressLine2Container;

  @NonNull
  public final TextInputEditText addressLine2Edit;

  @NonNull
  public final AppCompatTextView addressLine2Label;

  @NonNull
  public final Barrier barrierStateAndZipCode;

  @NonNull
  public final TextInputLayout city;

  @NonNull
  public final TextInputEditText cityEdit;

  @NonNull
  public final AppCompatCheckBox defaultShippingAddress;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputLayout firstName;

  @NonNull
  public final TextInputEditText firstNameEdit;

  @NonNull
  public final TextInputLayout lastName;

  @NonNull
  public final TextInputEditText lastNameEdit;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final TextView requiredField;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout state;

  @NonNull
  public final TextInputEditText stateEdit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout zipCode;

  @NonNull
  public final TextInputEditText zipCodeEdit;

  private FragmentCheckoutShippingAddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout addressLine1, @NonNull TextInputEditText addressLine1Edit,
      @NonNull TextInputLayout addressLine2, @NonNull ConstraintLayout addressLine2Container,
      @NonNull TextInputEditText addressLine2Edit, @NonNull AppCompatTextView addressLine2Label,
      @NonNull Barrier barrierStateAndZipCode, @NonNull TextInputLayout city,
      @NonNull TextInputEditText cityEdit,
      @NonNull AppCompatCheckBox defaultShippingAddress, @NonNull View divider,
      @NonNull TextInputLayout firstName, @NonNull TextInputEditText firstNameEdit,
      @NonNull TextInputLayout lastName, @NonNull TextInputEditText lastNameEdit,
      @NonNull AnimatedImageView loadingIndicator, @NonNull TextView requiredField,
      @NonNull MaterialButton save, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout state, @NonNull TextInputEditText stateEdit,
      @NonNull Toolbar toolbar, @NonNull TextInputLayout zipCode,
      @NonNull TextInputEditText zipCodeEdit) {
    this.rootView = rootView;
    this.addressLine1 = addressLine1;
    this.addressLine1Edit = addressLine1Edit;
    this.addressLine2 = addressLine2;
    this.addressLine2Container = addressLine2Container;
    this.addressLine2Edit = addressLine2Edit;
    this.addressLine2Label = addressLine2Label;
    this.barrierStateAndZipCode = barrierStateAndZipCode;
    this.city = city;
    this.cityEdit = cityEdit;
    this.defaultShippingAddress = defaultShippingAddress;
    this.divider = divider;
    this.firstName = firstName;
    this.firstNameEdit = firstNameEdit;
    this.lastName = lastName;
    this.lastNameEdit = lastNameEdit;
    this.loadingIndicator = loadingIndicator;
    this.requiredField = requiredField;
    this.save = save;
    this.scrollView = scrollView;
    this.state = state;
    this.stateEdit = stateEdit;
    this.toolbar = toolbar;
    this.zipCode = zipCode;
    this.zipCodeEdit = zipCodeEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutShippingAddressEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and attaching
    // is left to the explicit check below.
    View root = inflater.inflate(R.layout.fragment_checkout_shipping_address_edit, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is absent, so a changed layout fails here rather than later
    // at first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutShippingAddressEditBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Leaving this block by break is the only way to reach the throw below; falling off its end
    // cannot happen because it ends in return.
    missingId: {
      id = R.id.address_line1;
      TextInputLayout addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.address_line1_edit;
      TextInputEditText addressLine1Edit = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Edit == null) {
        break missingId;
      }

      id = R.id.address_line2;
      TextInputLayout addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      // addressLine2Container is itself a ConstraintLayout but is found by id like any other
      // child, so it needs its own id and is separate from rootView.
      id = R.id.address_line2_container;
      ConstraintLayout addressLine2Container = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Container == null) {
        break missingId;
      }

      id = R.id.address_line2_edit;
      TextInputEditText addressLine2Edit = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Edit == null) {
        break missingId;
      }

      // The id is address_line_2_label, with an extra underscore compared with address_line2 and
      // address_line2_edit, and must match the layout exactly.
      id = R.id.address_line_2_label;
      AppCompatTextView addressLine2Label = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Label == null) {
        break missingId;
      }

      // The Barrier is a ConstraintLayout helper rather than a visible widget, yet it is still
      // required and must keep its id.
      id = R.id.barrier_state_and_zip_code;
      Barrier barrierStateAndZipCode = ViewBindings.findChildViewById(rootView, id);
      if (barrierStateAndZipCode == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputLayout city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_edit;
      TextInputEditText cityEdit = ViewBindings.findChildViewById(rootView, id);
      if (cityEdit == null) {
        break missingId;
      }

      // defaultShippingAddress is an AppCompatCheckBox; any view found under this id must be of
      // that type for the assignment to hold.
      id = R.id.default_shipping_address;
      AppCompatCheckBox defaultShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (defaultShippingAddress == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputLayout firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_edit;
      TextInputEditText firstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputLayout lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_edit;
      TextInputEditText lastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // requiredField is a plain TextView, unlike the AppCompatTextView label, so the layout may
      // use a TextView or a subclass here.
      id = R.id.required_field;
      TextView requiredField = ViewBindings.findChildViewById(rootView, id);
      if (requiredField == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_edit;
      TextInputEditText stateEdit = ViewBindings.findChildViewById(rootView, id);
      if (stateEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zip_code;
      TextInputLayout zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      id = R.id.zip_code_edit;
      TextInputEditText zipCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; constructor
      // arguments must stay in the same order as the parameters.
      return new FragmentCheckoutShippingAddressEditBinding((ConstraintLayout) rootView,
          addressLine1, addressLine1Edit, addressLine2, addressLine2Container, addressLine2Edit,
          addressLine2Label, barrierStateAndZipCode, city, cityEdit, defaultShippingAddress,
          divider, firstName, firstNameEdit, lastName, lastNameEdit, loadingIndicator,
          requiredField, save, scrollView, state, stateEdit, toolbar, zipCode, zipCodeEdit);
    }
    // getResourceName converts the failed id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout lacking a required view stops binding instead of
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
