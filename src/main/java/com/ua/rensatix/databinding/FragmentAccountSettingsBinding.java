package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Only bind is offered, so callers pass an already inflated view. Its root must be a LinearLayout.
 */
public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton accountProfile;

  @NonNull
  public final SwitchCompat accountTogglePush;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAccountSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton accountProfile, @NonNull SwitchCompat accountTogglePush,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountProfile = accountProfile;
    this.accountTogglePush = accountTogglePush;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing ID, in the order below, is the one reported.
    missingId: {
      id = R.id.account_profile;
      AppCompatButton accountProfile = ViewBindings.findChildViewById(rootView, id);
      if (accountProfile == null) {
        break missingId;
      }

      id = R.id.account_toggle_push;
      SwitchCompat accountTogglePush = ViewBindings.findChildViewById(rootView, id);
      if (accountTogglePush == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes only after all three lookups pass, so a missing view is reported before a
      // wrong root type.
      return new FragmentAccountSettingsBinding((LinearLayout) rootView, accountProfile,
          accountTogglePush, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
