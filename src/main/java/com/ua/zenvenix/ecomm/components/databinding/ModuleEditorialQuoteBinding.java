package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * Binding for module_editorial_quote; its layout is inflated into the parent, so the parent is the
 * root it keeps.
 */
public final class ModuleEditorialQuoteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView editorialQuoteBgImage;

  @NonNull
  public final ArmourTextView editorialQuoteDescription;

  @NonNull
  public final ArmourTextView editorialQuoteSubtitle;

  @NonNull
  public final ArmourTextView editorialQuoteTitle;

  private ModuleEditorialQuoteBinding(@NonNull View rootView,
      @NonNull ImageView editorialQuoteBgImage,
      @NonNull ArmourTextView editorialQuoteDescription,
      @NonNull ArmourTextView editorialQuoteSubtitle, @NonNull ArmourTextView editorialQuoteTitle) {
    this.rootView = rootView;
    this.editorialQuoteBgImage = editorialQuoteBgImage;
    this.editorialQuoteDescription = editorialQuoteDescription;
    this.editorialQuoteSubtitle = editorialQuoteSubtitle;
    this.editorialQuoteTitle = editorialQuoteTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEditorialQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory because inflation attaches into it and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches directly and binds the parent, not the view inflate returns, so getRoot is the
    // parent container.
    inflater.inflate(R.layout.module_editorial_quote, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleEditorialQuoteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.editorial_quote_bg_image;
      ImageView editorialQuoteBgImage = ViewBindings.findChildViewById(rootView, id);
      if (editorialQuoteBgImage == null) {
        break missingId;
      }

      id = R.id.editorial_quote_description;
      ArmourTextView editorialQuoteDescription = ViewBindings.findChildViewById(rootView, id);
      if (editorialQuoteDescription == null) {
        break missingId;
      }

      id = R.id.editorial_quote_subtitle;
      ArmourTextView editorialQuoteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (editorialQuoteSubtitle == null) {
        break missingId;
      }

      id = R.id.editorial_quote_title;
      ArmourTextView editorialQuoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (editorialQuoteTitle == null) {
        break missingId;
      }

      return new ModuleEditorialQuoteBinding(rootView, editorialQuoteBgImage,
          editorialQuoteDescription, editorialQuoteSubtitle, editorialQuoteTitle);
    }
    // id holds the failed lookup, turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
