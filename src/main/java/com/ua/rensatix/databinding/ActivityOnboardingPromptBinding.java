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
 * Holds the views of activity_onboarding_prompt that carry an id, looked up once in bind so
 * callers read fields instead of searching the tree again.
 */
public final class ActivityOnboardingPromptBinding implements ViewBinding {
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
  public final FrameLayout optInButton;

  @NonNull
  public final View rectangle;

  @NonNull
  public final ArmourTextView remindLaterButton;

  @NonNull
  public final ArmourTextView title;

  @NonNull
  public final ImageView topIcon;

  private ActivityOnboardingPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull ArmourTextView buttonText, @NonNull LinearLayout buttonsContainer,
      @NonNull LinearLayout content, @NonNull ArmourTextView description,
      @NonNull FrameLayout optInButton, @NonNull View rectangle,
      @NonNull ArmourTextView remindLaterButton, @NonNull ArmourTextView title,
      @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.buttonsContainer = buttonsContainer;
    this.content = content;
    this.description = description;
    this.optInButton = optInButton;
    this.rectangle = rectangle;
    this.remindLaterButton = remindLaterButton;
    this.title = title;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent still supplies
    // layout params but the view is added only on the next line.
    View root = inflater.inflate(R.layout.activity_onboarding_prompt, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingPromptBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the missing view, so the
    // code after it can name that id.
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

      id = R.id.opt_in_button;
      FrameLayout optInButton = ViewBindings.findChildViewById(rootView, id);
      if (optInButton == null) {
        break missingId;
      }

      id = R.id.rectangle;
      View rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      id = R.id.remind_later_button;
      ArmourTextView remindLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (remindLaterButton == null) {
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

      // Reached only when all nine lookups found a view, which is what lets every field be marked
      // NonNull.
      return new ActivityOnboardingPromptBinding((RelativeLayout) rootView, buttonText,
          buttonsContainer, content, description, optInButton, rectangle, remindLaterButton, title,
          topIcon);
    }
    // Turns the numeric id into its resource name so the message names the view, for example one
    // ending in button_text when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
