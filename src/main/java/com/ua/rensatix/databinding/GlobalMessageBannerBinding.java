package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Holds the banner's views as found by bind. This class has no inflate, so callers pass in a view
 * tree that is already built.
 */
public final class GlobalMessageBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton globalMsgDismissAction;

  @NonNull
  public final AppCompatTextView globalMsgTxt;

  private GlobalMessageBannerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton globalMsgDismissAction,
      @NonNull AppCompatTextView globalMsgTxt) {
    this.rootView = rootView;
    this.globalMsgDismissAction = globalMsgDismissAction;
    this.globalMsgTxt = globalMsgTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayoutCompat, or the final cast throws ClassCastException. Lookups
   * run in order and stop at the first missing view.
   */
  @NonNull
  public static GlobalMessageBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.global_msg_dismiss_action;
      AppCompatImageButton globalMsgDismissAction = ViewBindings.findChildViewById(rootView, id);
      if (globalMsgDismissAction == null) {
        break missingId;
      }

      id = R.id.global_msg_txt;
      AppCompatTextView globalMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (globalMsgTxt == null) {
        break missingId;
      }

      return new GlobalMessageBannerBinding((LinearLayoutCompat) rootView, globalMsgDismissAction,
          globalMsgTxt);
    }
    // id still holds the lookup that failed, so the message names it, e.g. "Missing required view
    // with ID: <package>:id/global_msg_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
