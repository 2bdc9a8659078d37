package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ua.rensatix.R;

/**
 * Binds the core media settings layout. The caller inflates it and passes the root to bind.
 */
public final class FragmentCoreMediaSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar coreMediaToolbar;

  @NonNull
  public final TextInputEditText fyfExternalId;

  @NonNull
  public final TextInputLayout fyfExternalIdLayout;

  @NonNull
  public final AppCompatButton saveButton;

  private FragmentCoreMediaSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar coreMediaToolbar, @NonNull TextInputEditText fyfExternalId,
      @NonNull TextInputLayout fyfExternalIdLayout, @NonNull AppCompatButton saveButton) {
    this.rootView = rootView;
    this.coreMediaToolbar = coreMediaToolbar;
    this.fyfExternalId = fyfExternalId;
    this.fyfExternalIdLayout = fyfExternalIdLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout that contains all four ids, or bind throws.
   */
  @NonNull
  public static FragmentCoreMediaSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.core_media_toolbar;
      Toolbar coreMediaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (coreMediaToolbar == null) {
        break missingId;
      }

      // The edit text and its TextInputLayout wrapper are separate required views. Hint and error
      // display belong to the layout, while the text belongs to the inner edit text.
      id = R.id.fyf_external_id;
      TextInputEditText fyfExternalId = ViewBindings.findChildViewById(rootView, id);
      if (fyfExternalId == null) {
        break missingId;
      }

      id = R.id.fyf_external_id_layout;
      TextInputLayout fyfExternalIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (fyfExternalIdLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so no field can be null.
      return new FragmentCoreMediaSettingsBinding((ConstraintLayout) rootView, coreMediaToolbar,
          fyfExternalId, fyfExternalIdLayout, saveButton);
    }
    // Names only the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
