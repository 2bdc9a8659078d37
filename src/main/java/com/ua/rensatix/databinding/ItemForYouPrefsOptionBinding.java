package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binds the item layout whose root is a ConstraintLayout that doubles as the forYouPrefOption
 * view, plus three required children.
 */
public final class ItemForYouPrefsOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout forYouPrefOption;

  @NonNull
  public final AppCompatImageView preferenceOptionCheckbox;

  @NonNull
  public final AppCompatImageView preferenceOptionThumbnail;

  @NonNull
  public final AppCompatTextView preferenceOptionTitle;

  private ItemForYouPrefsOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout forYouPrefOption,
      @NonNull AppCompatImageView preferenceOptionCheckbox,
      @NonNull AppCompatImageView preferenceOptionThumbnail,
      @NonNull AppCompatTextView preferenceOptionTitle) {
    this.rootView = rootView;
    this.forYouPrefOption = forYouPrefOption;
    this.preferenceOptionCheckbox = preferenceOptionCheckbox;
    this.preferenceOptionThumbnail = preferenceOptionThumbnail;
    this.preferenceOptionTitle = preferenceOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForYouPrefsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root's layout params come from parent, then
    // attaches by hand only when asked; with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_for_you_prefs_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForYouPrefsOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the forYouPrefOption view, so this cast fails with ClassCastException
      // if the layout root is ever changed to another type.
      ConstraintLayout forYouPrefOption = (ConstraintLayout) rootView;
      id = R.id.preference_option_checkbox;
      AppCompatImageView preferenceOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (preferenceOptionCheckbox == null) {
        break missingId;
      }

      id = R.id.preference_option_thumbnail;
      AppCompatImageView preferenceOptionThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (preferenceOptionThumbnail == null) {
        break missingId;
      }

      id = R.id.preference_option_title;
      AppCompatTextView preferenceOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceOptionTitle == null) {
        break missingId;
      }

      return new ItemForYouPrefsOptionBinding((ConstraintLayout) rootView, forYouPrefOption,
          preferenceOptionCheckbox, preferenceOptionThumbnail, preferenceOptionTitle);
    }
    // id still holds the first lookup that came back null, so the message names the one view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
