package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.more.ui.MoreLineItemButton;
import com.ua.rensatix.R;

/**
 * Binds the more screen layout to typed view fields. An instance exists only after every required
 * view was found, so no field is ever null.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ArmourTextView copyrightInfo;

  @NonNull
  public final MaterialButton createAccountButton;

  @NonNull
  public final AppCompatTextView headerMessage;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ArmourButton logoutButton;

  @NonNull
  public final MoreLineItemButton moreAccountSettings;

  @NonNull
  public final MoreLineItemButton moreDeveloperTools;

  @NonNull
  public final MoreLineItemButton moreForYouPreferences;

  @NonNull
  public final MoreLineItemButton moreMessages;

  @NonNull
  public final MoreLineItemButton moreOrderHistory;

  @NonNull
  public final MoreLineItemButton moreOrderTracking;

  @NonNull
  public final MoreLineItemButton morePrivacyCenter;

  @NonNull
  public final MoreLineItemButton moreReviewTheApp;

  @NonNull
  public final MoreLineItemButton moreRewardsLocker;

  @NonNull
  public final MoreLineItemButton moreSavedItems;

  @NonNull
  public final MoreLineItemButton moreSendAppFeedback;

  @NonNull
  public final MoreLineItemButton moreSizePreferences;

  @NonNull
  public final MoreLineItemButton moreSupport;

  @NonNull
  public final ConstraintLayout nonLoggedInUserContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView subHeaderMessage;

  @NonNull
  public final ArmourTextView versionInfo;

  private FragmentMoreBinding(@NonNull ScrollView rootView,
      @NonNull ArmourTextView copyrightInfo, @NonNull MaterialButton createAccountButton,
      @NonNull AppCompatTextView headerMessage, @NonNull LinearLayout headerView,
      @NonNull MaterialButton loginButton, @NonNull ArmourButton logoutButton,
      @NonNull MoreLineItemButton moreAccountSettings,
      @NonNull MoreLineItemButton moreDeveloperTools,
      @NonNull MoreLineItemButton moreForYouPreferences, @NonNull MoreLineItemButton moreMessages,
      @NonNull MoreLineItemButton moreOrderHistory, @NonNull MoreLineItemButton moreOrderTracking,
      @NonNull MoreLineItemButton morePrivacyCenter, @NonNull MoreLineItemButton moreReviewTheApp,
      @NonNull MoreLineItemButton moreRewardsLocker, @NonNull MoreLineItemButton moreSavedItems,
      @NonNull MoreLineItemButton moreSendAppFeedback,
      @NonNull MoreLineItemButton moreSizePreferences, @NonNull MoreLineItemButton moreSupport,
      @NonNull ConstraintLayout nonLoggedInUserContent, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView subHeaderMessage, @NonNull ArmourTextView versionInfo) {
    this.rootView = rootView;
    this.copyrightInfo = copyrightInfo;
    this.createAccountButton = createAccountButton;
    this.headerMessage = headerMessage;
    this.headerView = headerView;
    this.loginButton = loginButton;
    this.logoutButton = logoutButton;
    this.moreAccountSettings = moreAccountSettings;
    this.moreDeveloperTools = moreDeveloperTools;
    this.moreForYouPreferences = moreForYouPreferences;
    this.moreMessages = moreMessages;
    this.moreOrderHistory = moreOrderHistory;
    this.moreOrderTracking = moreOrderTracking;
    this.morePrivacyCenter = morePrivacyCenter;
    this.moreReviewTheApp = moreReviewTheApp;
    this.moreRewardsLocker = moreRewardsLocker;
    this.moreSavedItems = moreSavedItems;
    this.moreSendAppFeedback = moreSendAppFeedback;
    this.moreSizePreferences = moreSizePreferences;
    this.moreSupport = moreSupport;
    this.nonLoggedInUserContent = nonLoggedInUserContent;
    this.scrollView = scrollView;
    this.subHeaderMessage = subHeaderMessage;
    this.versionInfo = versionInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent while the view stays detached;
    // it is added below only when asked. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional attach means lookups run on the same root either way.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that failed.
    missingId: {
      id = R.id.copyright_info;
      ArmourTextView copyrightInfo = ViewBindings.findChildViewById(rootView, id);
      if (copyrightInfo == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      MaterialButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.header_message;
      AppCompatTextView headerMessage = ViewBindings.findChildViewById(rootView, id);
      if (headerMessage == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      ArmourButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.more_account_settings;
      MoreLineItemButton moreAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (moreAccountSettings == null) {
        break missingId;
      }

      id = R.id.more_developerTools;
      MoreLineItemButton moreDeveloperTools = ViewBindings.findChildViewById(rootView, id);
      if (moreDeveloperTools == null) {
        break missingId;
      }

      id = R.id.more_forYouPreferences;
      MoreLineItemButton moreForYouPreferences = ViewBindings.findChildViewById(rootView, id);
      if (moreForYouPreferences == null) {
        break missingId;
      }

      id = R.id.more_messages;
      MoreLineItemButton moreMessages = ViewBindings.findChildViewById(rootView, id);
      if (moreMessages == null) {
        break missingId;
      }

      id = R.id.more_orderHistory;
      MoreLineItemButton moreOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (moreOrderHistory == null) {
        break missingId;
      }

      id = R.id.more_orderTracking;
      MoreLineItemButton moreOrderTracking = ViewBindings.findChildViewById(rootView, id);
      if (moreOrderTracking == null) {
        break missingId;
      }

      id = R.id.more_privacyCenter;
      MoreLineItemButton morePrivacyCenter = ViewBindings.findChildViewById(rootView, id);
      if (morePrivacyCenter == null) {
        break missingId;
      }

      id = R.id.more_reviewTheApp;
      MoreLineItemButton moreReviewTheApp = ViewBindings.findChildViewById(rootView, id);
      if (moreReviewTheApp == null) {
        break missingId;
      }

      id = R.id.more_rewards_locker;
      MoreLineItemButton moreRewardsLocker = ViewBindings.findChildViewById(rootView, id);
      if (moreRewardsLocker == null) {
        break missingId;
      }

      id = R.id.more_savedItems;
      MoreLineItemButton moreSavedItems = ViewBindings.findChildViewById(rootView, id);
      if (moreSavedItems == null) {
        break missingId;
      }

      id = R.id.more_sendAppFeedback;
      MoreLineItemButton moreSendAppFeedback = ViewBindings.findChildViewById(rootView, id);
      if (moreSendAppFeedback == null) {
        break missingId;
      }

      id = R.id.more_size_preferences;
      MoreLineItemButton moreSizePreferences = ViewBindings.findChildViewById(rootView, id);
      if (moreSizePreferences == null) {
        break missingId;
      }

      id = R.id.more_support;
      MoreLineItemButton moreSupport = ViewBindings.findChildViewById(rootView, id);
      if (moreSupport == null) {
        break missingId;
      }

      id = R.id.non_logged_in_user_content;
      ConstraintLayout nonLoggedInUserContent = ViewBindings.findChildViewById(rootView, id);
      if (nonLoggedInUserContent == null) {
        break missingId;
      }

      // The scroll view is the root itself rather than a child, so it is taken by cast and not
      // looked up. A root of another type fails with ClassCastException, not the missing-view
      // error.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.sub_header_message;
      AppCompatTextView subHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderMessage == null) {
        break missingId;
      }

      id = R.id.version_info;
      ArmourTextView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as scrollView, so both fields refer to the same
      // view.
      return new FragmentMoreBinding((ScrollView) rootView, copyrightInfo, createAccountButton,
          headerMessage, headerView, loginButton, logoutButton, moreAccountSettings,
          moreDeveloperTools, moreForYouPreferences, moreMessages, moreOrderHistory,
          moreOrderTracking, morePrivacyCenter, moreReviewTheApp, moreRewardsLocker, moreSavedItems,
          moreSendAppFeedback, moreSizePreferences, moreSupport, nonLoggedInUserContent, scrollView,
          subHeaderMessage, versionInfo);
    }
    // getResourceName gives a readable name for the error message. It throws its own exception if
    // the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException so a layout that lacks a required ID
    // fails at bind time, not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
