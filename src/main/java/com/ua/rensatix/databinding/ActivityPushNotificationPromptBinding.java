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
 * Holds references to the views of the push notification prompt layout; every field is non-null
 * once bind() succeeds, because bind() throws rather than build a partial binding.
 */
public final class ActivityPushNotificationPromptBinding implements ViewBinding {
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
  public final ArmourTextView notifDisabledMsg;

  @NonNull
  public final ArmourTextView notifItem1;

  @NonNull
  public final ArmourTextView notifItem2;

  @NonNull
  public final ArmourTextView notifItem3;

  @NonNull
  public final View rectangle;

  @NonNull
  public final ArmourTextView subtitle;

  @NonNull
  public final ArmourTextView title;

  @NonNull
  public final ImageView topIcon;

  private ActivityPushNotificationPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull ArmourTextView buttonCancel, @NonNull FrameLayout buttonOk,
      @NonNull ArmourTextView buttonText, @NonNull LinearLayout content,
      @NonNull ArmourTextView notifDisabledMsg, @NonNull ArmourTextView notifItem1,
      @NonNull ArmourTextView notifItem2, @NonNull ArmourTextView notifItem3,
      @NonNull View rectangle, @NonNull ArmourTextView subtitle, @NonNull ArmourTextView title,
      @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.buttonText = buttonText;
    this.content = content;
    this.notifDisabledMsg = notifDisabledMsg;
    this.notifItem1 = notifItem1;
    this.notifItem2 = notifItem2;
    this.notifItem3 = notifItem3;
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
  public static ActivityPushNotificationPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushNotificationPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so bind() sees a detached root; attaching happens
    // separately below, which keeps the return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_push_notification_prompt, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a null parent here throws; callers passing
      // true must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushNotificationPromptBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup records its id before searching, so breaking out of this block leaves id naming
    // the first view that was not found.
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

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.notif_disabled_msg;
      ArmourTextView notifDisabledMsg = ViewBindings.findChildViewById(rootView, id);
      if (notifDisabledMsg == null) {
        break missingId;
      }

      id = R.id.notif_item_1;
      ArmourTextView notifItem1 = ViewBindings.findChildViewById(rootView, id);
      if (notifItem1 == null) {
        break missingId;
      }

      id = R.id.notif_item_2;
      ArmourTextView notifItem2 = ViewBindings.findChildViewById(rootView, id);
      if (notifItem2 == null) {
        break missingId;
      }

      id = R.id.notif_item_3;
      ArmourTextView notifItem3 = ViewBindings.findChildViewById(rootView, id);
      if (notifItem3 == null) {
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

      // The cast assumes the layout's root element is a RelativeLayout; binding any other view
      // throws ClassCastException even when every child id is present.
      return new ActivityPushNotificationPromptBinding((RelativeLayout) rootView, buttonCancel,
          buttonOk, buttonText, content, notifDisabledMsg, notifItem1, notifItem2, notifItem3,
          rectangle, subtitle, title, topIcon);
    }
    // Lookups stop at the first absent view, so only that one id is reported even if several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, not a resource exception, so callers catching
    // by type must expect that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
