package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Typed views for activity_support, rooted at a CoordinatorLayout. None of these views is
 * optional.
 */
public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView supportFaqs;

  @NonNull
  public final AppCompatTextView supportPhoneNumber;

  @NonNull
  public final AppCompatTextView textWithCustomerSupport;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View textWithCustomerSupportDivider;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySupportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView supportFaqs, @NonNull AppCompatTextView supportPhoneNumber,
      @NonNull AppCompatTextView textWithCustomerSupport,
      @NonNull View textWithCustomerSupportDivider, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.supportFaqs = supportFaqs;
    this.supportPhoneNumber = supportPhoneNumber;
    this.textWithCustomerSupport = textWithCustomerSupport;
    this.textWithCustomerSupportDivider = textWithCustomerSupportDivider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. parent contributes only layout params.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // id records each lookup in turn, so the message names the first missing view among the five.
    int id;
    missingId: {
      id = R.id.support_faqs;
      AppCompatTextView supportFaqs = ViewBindings.findChildViewById(rootView, id);
      if (supportFaqs == null) {
        break missingId;
      }

      id = R.id.support_phone_number;
      AppCompatTextView supportPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (supportPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_with_customer_support;
      AppCompatTextView textWithCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (textWithCustomerSupport == null) {
        break missingId;
      }

      id = R.id.text_with_customer_support_divider;
      View textWithCustomerSupportDivider = ViewBindings.findChildViewById(rootView, id);
      if (textWithCustomerSupportDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs after all lookups pass. A different root type throws
      // ClassCastException.
      return new ActivitySupportBinding((CoordinatorLayout) rootView, supportFaqs,
          supportPhoneNumber, textWithCustomerSupport, textWithCustomerSupportDivider, toolbar);
    }
    // Only reached via break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
