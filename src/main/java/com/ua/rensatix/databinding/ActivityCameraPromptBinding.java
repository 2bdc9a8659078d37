package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * View binding for activity_camera_prompt with a RelativeLayout root; all twelve child views are
 * required.
 */
public final class ActivityCameraPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArmourTextView buttonCancel;

  @NonNull
  public final FrameLayout buttonOk;

  @NonNull
  public final ArmourTextView buttonText;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ArmourTextView description;

  @NonNull
  public final ArmourTextView disabledDescription;

  @NonNull
  public final View rectangle;

  @NonNull
  public final ArmourTextView subtitle;

  @NonNull
  public final ArmourTextView subtitle1;

  @NonNull
  public final ArmourTextView subtitle2;

  @NonNull
  public final ArmourTextView title;

  @NonNull
  public final ImageView topIcon;

  private ActivityCameraPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull ArmourTextView buttonCancel, @NonNull FrameLayout buttonOk,
      @NonNull ArmourTextView buttonText, @NonNull LinearLayout content,
      @NonNull ArmourTextView description, @NonNull ArmourTextView disabledDescription,
      @NonNull View rectangle, @NonNull ArmourTextView subtitle, @NonNull ArmourTextView subtitle1,
      @NonNull ArmourTextView subtitle2, @NonNull ArmourTextView title, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.buttonText = buttonText;
    this.content = content;
    this.description = description;
    this.disabledDescription = disabledDescription;
    this.rectangle = rectangle;
    this.subtitle = subtitle;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.title = title;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent here means layout params from a parent are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the returned root is the inflated
    // layout, not the parent.
    View root = inflater.inflate(R.layout.activity_camera_prompt, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; the first null stops the search and leaves id pointing at that
    // view.
    missingId: {
      id = R.id.button_cancel;
      ArmourTextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      // buttonOk is a FrameLayout, so a layout change to another type would still be found but
      // fail this assignment's cast.
      FrameLayout buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.button_text;
      ArmourTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      ArmourTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.disabled_description;
      ArmourTextView disabledDescription = ViewBindings.findChildViewById(rootView, id);
      if (disabledDescription == null) {
        break missingId;
      }

      id = R.id.rectangle;
      // rectangle is typed as a plain View, so any view type with this id satisfies the binding.
      View rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ArmourTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      ArmourTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      ArmourTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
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

      // The root cast assumes the layout's outer element stays a RelativeLayout.
      return new ActivityCameraPromptBinding((RelativeLayout) rootView, buttonCancel, buttonOk,
          buttonText, content, description, disabledDescription, rectangle, subtitle, subtitle1,
          subtitle2, title, topIcon);
    }
    // Only reached after a break, so id is always a real view id from this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
