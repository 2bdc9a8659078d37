package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binds a layout whose root is itself a Toolbar; it has no inflate method, so it only wraps an
 * already inflated view such as an included one.
 */
public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatEditText searchEdittext;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final Toolbar toolbar;

  private SearchToolbarBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatEditText searchEdittext, @NonNull AppCompatImageView searchIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchEdittext = searchEdittext;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * rootView must be a Toolbar, or the casts below throw ClassCastException after both child
   * lookups succeed.
   */
  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Only the two children are searched; the toolbar field needs no lookup since it is the root.
    missingId: {
      id = R.id.search_edittext;
      AppCompatEditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root view is itself the toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      // rootView and toolbar end up as the same instance, so getRoot() and toolbar are
      // interchangeable.
      return new SearchToolbarBinding((Toolbar) rootView, searchEdittext, searchIcon, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
