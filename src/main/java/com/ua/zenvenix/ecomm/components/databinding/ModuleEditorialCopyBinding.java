package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * Binding for module_editorial_copy; the layout is inflated into the caller's parent, which then
 * serves as the root.
 */
public final class ModuleEditorialCopyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ArmourTextView editorialCopyDescription;

  @NonNull
  public final ArmourTextView editorialCopySubtitle;

  @NonNull
  public final ArmourTextView editorialCopyTitle;

  @NonNull
  public final ImageView editorialCopyTitleImage;

  private ModuleEditorialCopyBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull ArmourTextView editorialCopyDescription,
      @NonNull ArmourTextView editorialCopySubtitle, @NonNull ArmourTextView editorialCopyTitle,
      @NonNull ImageView editorialCopyTitleImage) {
    this.rootView = rootView;
    this.container = container;
    this.editorialCopyDescription = editorialCopyDescription;
    this.editorialCopySubtitle = editorialCopySubtitle;
    this.editorialCopyTitle = editorialCopyTitle;
    this.editorialCopyTitleImage = editorialCopyTitleImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEditorialCopyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nothing to inflate into or search, so null is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's children to parent; bind then searches parent, so other children of
    // that parent with the same ids could be found instead.
    inflater.inflate(R.layout.module_editorial_copy, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleEditorialCopyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editorial_copy_description;
      ArmourTextView editorialCopyDescription = ViewBindings.findChildViewById(rootView, id);
      if (editorialCopyDescription == null) {
        break missingId;
      }

      id = R.id.editorial_copy_subtitle;
      ArmourTextView editorialCopySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (editorialCopySubtitle == null) {
        break missingId;
      }

      id = R.id.editorial_copy_title;
      ArmourTextView editorialCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (editorialCopyTitle == null) {
        break missingId;
      }

      id = R.id.editorial_copy_title_image;
      ImageView editorialCopyTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (editorialCopyTitleImage == null) {
        break missingId;
      }

      // No cast is made on the root, so whatever view was passed in becomes the binding's root.
      return new ModuleEditorialCopyBinding(rootView, container, editorialCopyDescription,
          editorialCopySubtitle, editorialCopyTitle, editorialCopyTitleImage);
    }
    // The name comes from the first id whose lookup failed, which helps trace layout and binding
    // getting out of step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
