package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binds a view whose root type is left as plain View; there is no inflate method, so callers pass
 * in a view that is already inflated.
 */
public final class ItemMoreButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imageMoreIcon;

  @NonNull
  public final AppCompatTextView textMoreLabel;

  private ItemMoreButtonBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imageMoreIcon, @NonNull AppCompatTextView textMoreLabel) {
    this.rootView = rootView;
    this.imageMoreIcon = imageMoreIcon;
    this.textMoreLabel = textMoreLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Works on any root view that holds both children, with no cast on the root.
   */
  @NonNull
  public static ItemMoreButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_more_icon;
      AppCompatImageView imageMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreIcon == null) {
        break missingId;
      }

      id = R.id.text_more_label;
      AppCompatTextView textMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (textMoreLabel == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so getRoot returns the same object.
      return new ItemMoreButtonBinding(rootView, imageMoreIcon, textMoreLabel);
    }
    // id is the last lookup that was tried, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
