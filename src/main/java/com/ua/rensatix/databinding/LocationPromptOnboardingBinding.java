package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Binds the location prompt onboarding layout; like the error page it offers only bind, and its
 * root must be a RelativeLayout.
 */
public final class LocationPromptOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArmourTextView buttonText;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ArmourTextView description;

  @NonNull
  public final ArmourTextView description1;

  @NonNull
  public final ArmourTextView description2;

  @NonNull
  public final ArmourTextView locationPromptButtonCancel;

  /**
   * The OK action is a FrameLayout container rather than a text view, while the cancel action is
   * an ArmourTextView; code setting text must target the right type.
   */
  @NonNull
  public final FrameLayout locationPromptButtonOk;

  /**
   * Typed as plain View, so only generic View methods can be used on it without a cast.
   */
  @NonNull
  public final View rectangle;

  @NonNull
  public final ArmourTextView subtitle;

  @NonNull
  public final ArmourTextView title;

  @NonNull
  public final ImageView topIcon;

  private LocationPromptOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull ArmourTextView buttonText, @NonNull LinearLayout buttonsContainer,
      @NonNull LinearLayout content, @NonNull ArmourTextView description,
      @NonNull ArmourTextView description1, @NonNull ArmourTextView description2,
      @NonNull ArmourTextView locationPromptButtonCancel,
      @NonNull FrameLayout locationPromptButtonOk, @NonNull View rectangle,
      @NonNull ArmourTextView subtitle, @NonNull ArmourTextView title, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.buttonsContainer = buttonsContainer;
    this.content = content;
    this.description = description;
    this.description1 = description1;
    this.description2 = description2;
    this.locationPromptButtonCancel = locationPromptButtonCancel;
    this.locationPromptButtonOk = locationPromptButtonOk;
    this.rectangle = rectangle;
    this.subtitle = subtitle;
    this.title = title;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPromptOnboardingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // Twelve lookups in field order; the label break leaves id at the first one that returned
    // null, and later IDs are never checked.
    missingId: {
      id = R.id.button_text;
      ArmourTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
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

      id = R.id.description1;
      ArmourTextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      ArmourTextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.location_prompt_button_cancel;
      ArmourTextView locationPromptButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (locationPromptButtonCancel == null) {
        break missingId;
      }

      id = R.id.location_prompt_button_ok;
      FrameLayout locationPromptButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (locationPromptButtonOk == null) {
        break missingId;
      }

      id = R.id.rectangle;
      // Looked up as View, so any widget under this ID is accepted and only a missing ID fails.
      View rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ArmourTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      // Argument order must match the constructor parameters exactly; several share the type
      // ArmourTextView, so a swap would still compile.
      return new LocationPromptOnboardingBinding((RelativeLayout) rootView, buttonText,
          buttonsContainer, content, description, description1, description2,
          locationPromptButtonCancel, locationPromptButtonOk, rectangle, subtitle, title, topIcon);
    }
    // The exception is a NullPointerException carrying the missing resource name, not a null
    // dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
