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

import com.ua.rensatix.R;

/**
 * View binding for activity_adobe_settings; the root must be a CoordinatorLayout or bind fails
 * with a ClassCastException.
 */
public final class ActivityAdobeSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentAdobeTargetSettingsBinding contentAdobeTargetSettings;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAdobeSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentAdobeTargetSettingsBinding contentAdobeTargetSettings,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentAdobeTargetSettings = contentAdobeTargetSettings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdobeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdobeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the root is returned itself rather than the
    // parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_adobe_settings, parent, false);
    // parent must be non-null when attachToParent is true, or this throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdobeSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in order, so id holds the first one missing when the block is left early.
    missingId: {
      id = R.id.content_adobe_target_settings;
      View contentAdobeTargetSettings = ViewBindings.findChildViewById(rootView, id);
      if (contentAdobeTargetSettings == null) {
        break missingId;
      }
      // The included layout is bound recursively and throws its own error if its children are
      // missing.
      ContentAdobeTargetSettingsBinding binding_contentAdobeTargetSettings = ContentAdobeTargetSettingsBinding.bind(contentAdobeTargetSettings);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAdobeSettingsBinding((CoordinatorLayout) rootView,
          binding_contentAdobeTargetSettings, toolbar);
    }
    // Only reached on a break; the resource name makes the failing id readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
