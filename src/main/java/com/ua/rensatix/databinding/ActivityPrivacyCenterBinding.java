package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Holds the views of activity_privacy_center whose root is a CoordinatorLayout.
 */
public final class ActivityPrivacyCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ArmourTextView privacyCenterDataManagement;

  @NonNull
  public final ArmourTextView privacyCenterPrivacy;

  @NonNull
  public final ArmourTextView privacyCenterTermsConditions;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPrivacyCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ArmourTextView privacyCenterDataManagement,
      @NonNull ArmourTextView privacyCenterPrivacy,
      @NonNull ArmourTextView privacyCenterTermsConditions, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.privacyCenterDataManagement = privacyCenterDataManagement;
    this.privacyCenterPrivacy = privacyCenterPrivacy;
    this.privacyCenterTermsConditions = privacyCenterTermsConditions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachment is done below when asked for.
    View root = inflater.inflate(R.layout.activity_privacy_center, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privacy_center_data_management;
      ArmourTextView privacyCenterDataManagement = ViewBindings.findChildViewById(rootView, id);
      if (privacyCenterDataManagement == null) {
        break missingId;
      }

      id = R.id.privacy_center_privacy;
      ArmourTextView privacyCenterPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (privacyCenterPrivacy == null) {
        break missingId;
      }

      id = R.id.privacy_center_terms_conditions;
      ArmourTextView privacyCenterTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (privacyCenterTermsConditions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ActivityPrivacyCenterBinding((CoordinatorLayout) rootView,
          privacyCenterDataManagement, privacyCenterPrivacy, privacyCenterTermsConditions, toolbar);
    }
    // id holds the lookup that failed, resolved to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
