package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;
import com.ua.rensatix.common.ui.GradientEdgeRecyclerView;

/**
 * Holds the views of activity_onboarding_video, including a nested binding for the included
 * location prompt layout.
 */
public final class ActivityOnboardingVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView blurSurfaceView;

  @NonNull
  public final ArmourTextView header;

  @NonNull
  public final LoadingIndicatorView loadingIndicatorView;

  @NonNull
  public final LocationPromptOnboardingBinding locationPromptLayout;

  @NonNull
  public final ArmourButton nextButton;

  @NonNull
  public final GradientEdgeRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ArmourTextView skip;

  @NonNull
  public final ArmourTextView subtext;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ImageView uaLogo;

  @NonNull
  public final ImageView uaLogoOnboarding;

  private ActivityOnboardingVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView blurSurfaceView, @NonNull ArmourTextView header,
      @NonNull LoadingIndicatorView loadingIndicatorView,
      @NonNull LocationPromptOnboardingBinding locationPromptLayout,
      @NonNull ArmourButton nextButton, @NonNull GradientEdgeRecyclerView recyclerView,
      @NonNull RelativeLayout root, @NonNull ArmourTextView skip, @NonNull ArmourTextView subtext,
      @NonNull SurfaceView surfaceView, @NonNull ImageView uaLogo,
      @NonNull ImageView uaLogoOnboarding) {
    this.rootView = rootView;
    this.blurSurfaceView = blurSurfaceView;
    this.header = header;
    this.loadingIndicatorView = loadingIndicatorView;
    this.locationPromptLayout = locationPromptLayout;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.root = root;
    this.skip = skip;
    this.subtext = subtext;
    this.surfaceView = surfaceView;
    this.uaLogo = uaLogo;
    this.uaLogoOnboarding = uaLogoOnboarding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_onboarding_video, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blur_surface_view;
      SurfaceView blurSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (blurSurfaceView == null) {
        break missingId;
      }

      id = R.id.header;
      ArmourTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      LoadingIndicatorView loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.location_prompt_layout;
      View locationPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationPromptLayout == null) {
        break missingId;
      }
      // The included layout is bound through its own binding class, so a child missing inside it
      // throws from that bind rather than reporting an id here.
      LocationPromptOnboardingBinding binding_locationPromptLayout = LocationPromptOnboardingBinding.bind(locationPromptLayout);

      id = R.id.next_button;
      ArmourButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      GradientEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root field is the root view itself, so no lookup is made for it and id is left
      // unchanged here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.skip;
      ArmourTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.subtext;
      ArmourTextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.ua_logo;
      ImageView uaLogo = ViewBindings.findChildViewById(rootView, id);
      if (uaLogo == null) {
        break missingId;
      }

      id = R.id.ua_logo_onboarding;
      ImageView uaLogoOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (uaLogoOnboarding == null) {
        break missingId;
      }

      // All twelve views were found, so none of the NonNull fields can be null.
      return new ActivityOnboardingVideoBinding((RelativeLayout) rootView, blurSurfaceView, header,
          loadingIndicatorView, binding_locationPromptLayout, nextButton, recyclerView, root, skip,
          subtext, surfaceView, uaLogo, uaLogoOnboarding);
    }
    // id still holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
