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
 * Binding for the saved items disclosure prompt; every field is non-null because bind() throws
 * when any view is absent.
 */
public final class ActivitySavedItemsDisclosurePromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArmourTextView buttonCancel;

  @NonNull
  public final FrameLayout buttonOk;

  @NonNull
  public final ArmourTextView buttonText;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View rectangle;

  @NonNull
  public final ArmourTextView subtitle;

  @NonNull
  public final ArmourTextView title;

  @NonNull
  public final ImageView topIcon;

  private ActivitySavedItemsDisclosurePromptBinding(@NonNull RelativeLayout rootView,
      @NonNull ArmourTextView buttonCancel, @NonNull FrameLayout buttonOk,
      @NonNull ArmourTextView buttonText, @NonNull LinearLayout buttonsContainer,
      @NonNull LinearLayout content, @NonNull View rectangle, @NonNull ArmourTextView subtitle,
      @NonNull ArmourTextView title, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.buttonText = buttonText;
    this.buttonsContainer = buttonsContainer;
    this.content = content;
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
  public static ActivitySavedItemsDisclosurePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedItemsDisclosurePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the returned value is the layout root, with
    // attaching done separately.
    View root = inflater.inflate(R.layout.activity_saved_items_disclosure_prompt, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedItemsDisclosurePromptBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each id is assigned before its lookup, so after a break id identifies the view that came
    // back null.
    missingId: {
      id = R.id.button_cancel;
      ArmourTextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      FrameLayout buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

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

      id = R.id.rectangle;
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

      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivitySavedItemsDisclosurePromptBinding((RelativeLayout) rootView, buttonCancel,
          buttonOk, buttonText, buttonsContainer, content, rectangle, subtitle, title, topIcon);
    }
    // Only the first missing view in lookup order is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
