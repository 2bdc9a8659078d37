package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * View binding for activity_barcode_scan with a FrameLayout root; every bound view is required.
 */
public final class ActivityBarcodeScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout alertContainer;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ArmourTextView alertSubtitle;

  @NonNull
  public final ArmourTextView alertTitle;

  @NonNull
  public final ImageView bottomLeftCorner;

  @NonNull
  public final ImageView bottomRightCorner;

  @NonNull
  public final ArmourTextView description;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final SurfaceView scanPort;

  @NonNull
  public final ArmourTextView searching;

  @NonNull
  public final ArmourTextView subtitle;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ArmourTextView title;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView topLeftCorner;

  @NonNull
  public final ImageView topRightCorner;

  private ActivityBarcodeScanBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout alertContainer, @NonNull ImageView alertIcon,
      @NonNull ArmourTextView alertSubtitle, @NonNull ArmourTextView alertTitle,
      @NonNull ImageView bottomLeftCorner, @NonNull ImageView bottomRightCorner,
      @NonNull ArmourTextView description, @NonNull LinearLayout loadingContainer,
      @NonNull LoadingIndicatorView loadingIndicator, @NonNull SurfaceView scanPort,
      @NonNull ArmourTextView searching, @NonNull ArmourTextView subtitle,
      @NonNull SurfaceView surfaceView, @NonNull ArmourTextView title, @NonNull ImageView topIcon,
      @NonNull ImageView topLeftCorner, @NonNull ImageView topRightCorner) {
    this.rootView = rootView;
    this.alertContainer = alertContainer;
    this.alertIcon = alertIcon;
    this.alertSubtitle = alertSubtitle;
    this.alertTitle = alertTitle;
    this.bottomLeftCorner = bottomLeftCorner;
    this.bottomRightCorner = bottomRightCorner;
    this.description = description;
    this.loadingContainer = loadingContainer;
    this.loadingIndicator = loadingIndicator;
    this.scanPort = scanPort;
    this.searching = searching;
    this.subtitle = subtitle;
    this.surfaceView = surfaceView;
    this.title = title;
    this.topIcon = topIcon;
    this.topLeftCorner = topLeftCorner;
    this.topRightCorner = topRightCorner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_barcode_scan, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break always reports the view that was not found
    // and later views are never looked up.
    missingId: {
      id = R.id.alert_container;
      LinearLayout alertContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertContainer == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_subtitle;
      ArmourTextView alertSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (alertSubtitle == null) {
        break missingId;
      }

      id = R.id.alert_title;
      ArmourTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.bottom_left_corner;
      ImageView bottomLeftCorner = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftCorner == null) {
        break missingId;
      }

      id = R.id.bottom_right_corner;
      ImageView bottomRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightCorner == null) {
        break missingId;
      }

      id = R.id.description;
      ArmourTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.scan_port;
      // Both scanPort and surfaceView are SurfaceViews; swapping their ids would still compile but
      // bind the wrong surfaces.
      SurfaceView scanPort = ViewBindings.findChildViewById(rootView, id);
      if (scanPort == null) {
        break missingId;
      }

      id = R.id.searching;
      ArmourTextView searching = ViewBindings.findChildViewById(rootView, id);
      if (searching == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ArmourTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.title;
      ArmourTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.top_left_corner;
      ImageView topLeftCorner = ViewBindings.findChildViewById(rootView, id);
      if (topLeftCorner == null) {
        break missingId;
      }

      id = R.id.top_right_corner;
      ImageView topRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (topRightCorner == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout.
      return new ActivityBarcodeScanBinding((FrameLayout) rootView, alertContainer, alertIcon,
          alertSubtitle, alertTitle, bottomLeftCorner, bottomRightCorner, description,
          loadingContainer, loadingIndicator, scanPort, searching, subtitle, surfaceView, title,
          topIcon, topLeftCorner, topRightCorner);
    }
    // Fails fast with the resource name instead of leaving a null field in the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
