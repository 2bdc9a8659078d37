package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.ua.rensatix.R;
import com.ua.rensatix.misc.ui.DevToolsCountEditText;

// ABOUTME: Generated ViewBinding class for fragment_developer_tools layout
// ABOUTME: Provides type-safe access to all views in the Developer Tools screen
public final class FragmentDeveloperToolsBinding implements ViewBinding {
  /**
   * The root is private and is exposed only through getRoot, unlike the child views, which are
   * public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once bind has returned, because bind throws rather than leave
   * one unset. The fields hold views from the inflated layout; they are not copies.
   */
  @NonNull
  public final AppCompatTextView adobeSettings;

  /**
   * Views named as dividers are declared as plain View, so any view class with this id satisfies
   * the lookup. Only the id has to be present.
   */
  @NonNull
  public final View adobeSettingsDivider;

  @NonNull
  public final AppCompatTextView browseMerchZones;

  @NonNull
  public final AppCompatButton cloudCmsBatch;

  @NonNull
  public final AppCompatTextView cloudCmsEnvironment;

  /**
   * The group and its radio buttons are bound as separate fields, each found by its own id. A
   * button is not reached through its group, so removing either id from the layout makes bind
   * fail.
   */
  @NonNull
  public final RadioGroup cloudCmsEnvironmentSelection;

  @NonNull
  public final View cmsEnvDivider;

  @NonNull
  public final AppCompatRadioButton cmsEnvironmentProd;

  @NonNull
  public final AppCompatRadioButton cmsEnvironmentStag;

  @NonNull
  public final View constructorBrowseEnvDivider;

  @NonNull
  public final AppCompatTextView constructorBrowseEnvironment;

  @NonNull
  public final AppCompatRadioButton constructorBrowseEnvironmentConst;

  @NonNull
  public final AppCompatRadioButton constructorBrowseEnvironmentExternal;

  @NonNull
  public final RadioGroup constructorBrowseEnvironmentSelection;

  @NonNull
  public final AppCompatRadioButton constructorBrowseEnvironmentUacapi;

  @NonNull
  public final View constructorSearchEnvDivider;

  @NonNull
  public final AppCompatTextView constructorSearchEnvironment;

  @NonNull
  public final AppCompatRadioButton constructorSearchEnvironmentConst;

  @NonNull
  public final AppCompatRadioButton constructorSearchEnvironmentExternal;

  @NonNull
  public final RadioGroup constructorSearchEnvironmentSelection;

  @NonNull
  public final AppCompatRadioButton constructorSearchEnvironmentUacapi;

  @NonNull
  public final AppCompatTextView coremediaCmsEnvironment;

  @NonNull
  public final RadioGroup coremediaCmsEnvironmentSelection;

  @NonNull
  public final AppCompatButton coremediaEnvironmentDate;

  @NonNull
  public final AppCompatRadioButton coremediaEnvironmentPreview;

  @NonNull
  public final AppCompatRadioButton coremediaEnvironmentPublish;

  @NonNull
  public final AppCompatButton coremediaExternalId;

  @NonNull
  public final AppCompatButton currentFeature;

  @NonNull
  public final View darkModeSettingsDivider;

  @NonNull
  public final AppCompatButton dataDogDeviceIdShare;

  /**
   * This is a MaterialTextView, unlike the AppCompatTextView fields around it, so the layout must
   * use the matching class for this id.
   */
  @NonNull
  public final MaterialTextView deviceId;

  @NonNull
  public final AppCompatTextView environment;

  @NonNull
  public final AppCompatRadioButton environmentInteg;

  @NonNull
  public final AppCompatRadioButton environmentLoadTest;

  @NonNull
  public final AppCompatRadioButton environmentOms;

  @NonNull
  public final AppCompatRadioButton environmentOther;

  @NonNull
  public final AppCompatRadioButton environmentProd;

  /**
   * This group is found independently of the six radio buttons listed beside it. Which button is
   * checked is read from the views themselves; the binding does not track it.
   */
  @NonNull
  public final RadioGroup environmentSelection;

  @NonNull
  public final AppCompatRadioButton environmentStag;

  @NonNull
  public final AppCompatButton invalidateBearerToken;

  @NonNull
  public final View locationDivider;

  /**
   * The declared type is the project's own DevToolsCountEditText. The view in the layout with this
   * id must be that class or a subclass, or bind fails with a cast error at the lookup.
   */
  @NonNull
  public final DevToolsCountEditText locationPromptDisplayCount;

  @NonNull
  public final View otherDivider;

  /**
   * Declared as AppCompatEditText, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatEditText otherEnvUrl;

  @NonNull
  public final AppCompatTextView otherUacapiUrl;

  /**
   * Declared as SwitchCompat. A platform Switch with this id would fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat personalizationSwitch;

  @NonNull
  public final DevToolsCountEditText pushNotifAppLaunchCount;

  @NonNull
  public final View pushNotifDataDivider;

  @NonNull
  public final View pushNotifDivider;

  @NonNull
  public final DevToolsCountEditText pushNotifPromptDisplayCount;

  @NonNull
  public final DevToolsCountEditText reOnboardingAppFreshLaunchCount;

  @NonNull
  public final View reOnboardingDivider;

  @NonNull
  public final DevToolsCountEditText reonboardingDisplayCount;

  @NonNull
  public final DevToolsCountEditText repromptCycleCount;

  @NonNull
  public final View repromptDivider;

  @NonNull
  public final AppCompatTextView resetOnboardingVideo;

  @NonNull
  public final View savedItemsDivider;

  @NonNull
  public final DevToolsCountEditText savedItemsPromptDisplayCount;

  /**
   * Declared as a MaterialCheckBox. A plain CheckBox in the layout with this id would fail the
   * cast in bind.
   */
  @NonNull
  public final MaterialCheckBox scene7IsProd;

  @NonNull
  public final AppCompatTextView setLastLaunchDayToMinus31;

  @NonNull
  public final AppCompatTextView setLastLaunchDayToMinus60;

  @NonNull
  public final AppCompatTextView setLastLaunchDayToMinus90;

  @NonNull
  public final AppCompatTextView setLastRepromptCycleDayToMinus90;

  @NonNull
  public final AppCompatButton sfmcClearTags;

  /**
   * The declared type is RelativeLayout. Views nested inside it are still found by the lookups in
   * bind, because the search covers all descendants of the root, not only its direct children.
   */
  @NonNull
  public final RelativeLayout sfmcData;

  @NonNull
  public final AppCompatTextView sfmcDeviceId;

  @NonNull
  public final AppCompatButton sfmcDeviceIdCopy;

  @NonNull
  public final AppCompatTextView sfmcDeviceIdLabel;

  @NonNull
  public final RadioGroup sfmcEnvironmentGroup;

  @NonNull
  public final AppCompatTextView sfmcEnvironmentLabel;

  @NonNull
  public final AppCompatRadioButton sfmcEnvironmentMc2Prod;

  @NonNull
  public final AppCompatRadioButton sfmcEnvironmentMc2Qa;

  @NonNull
  public final AppCompatButton sfmcTagsCopy;

  @NonNull
  public final AppCompatTextView sfmcTagsLabel;

  @NonNull
  public final AppCompatTextView sfmcTitle;

  @NonNull
  public final AppCompatTextView socialShoppingGrid;

  @NonNull
  public final AppCompatTextView titleLocationPrompt;

  @NonNull
  public final AppCompatTextView titlePushNotifPrompt;

  @NonNull
  public final AppCompatTextView titleReOnboardingPrompt;

  @NonNull
  public final AppCompatTextView titleReprompt;

  @NonNull
  public final AppCompatTextView titleSavedItemsPrompt;

  /**
   * This is the AppCompat Toolbar, not the platform Toolbar. The view with this id must match that
   * class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton traceabilityShare;

  @NonNull
  public final AppCompatTextView triggerReauth;

  @NonNull
  public final AppCompatTextView uiMode;

  private FragmentDeveloperToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView adobeSettings, @NonNull View adobeSettingsDivider,
      @NonNull AppCompatTextView browseMerchZones, @NonNull AppCompatButton cloudCmsBatch,
      @NonNull AppCompatTextView cloudCmsEnvironment,
      @NonNull RadioGroup cloudCmsEnvironmentSelection, @NonNull View cmsEnvDivider,
      @NonNull AppCompatRadioButton cmsEnvironmentProd,
      @NonNull AppCompatRadioButton cmsEnvironmentStag,
      @NonNull View constructorBrowseEnvDivider,
      @NonNull AppCompatTextView constructorBrowseEnvironment,
      @NonNull AppCompatRadioButton constructorBrowseEnvironmentConst,
      @NonNull AppCompatRadioButton constructorBrowseEnvironmentExternal,
      @NonNull RadioGroup constructorBrowseEnvironmentSelection,
      @NonNull AppCompatRadioButton constructorBrowseEnvironmentUacapi,
      @NonNull View constructorSearchEnvDivider,
      @NonNull AppCompatTextView constructorSearchEnvironment,
      @NonNull AppCompatRadioButton constructorSearchEnvironmentConst,
      @NonNull AppCompatRadioButton constructorSearchEnvironmentExternal,
      @NonNull RadioGroup constructorSearchEnvironmentSelection,
      @NonNull AppCompatRadioButton constructorSearchEnvironmentUacapi,
      @NonNull AppCompatTextView coremediaCmsEnvironment,
      @NonNull RadioGroup coremediaCmsEnvironmentSelection,
      @NonNull AppCompatButton coremediaEnvironmentDate,
      @NonNull AppCompatRadioButton coremediaEnvironmentPreview,
      @NonNull AppCompatRadioButton coremediaEnvironmentPublish,
      @NonNull AppCompatButton coremediaExternalId, @NonNull AppCompatButton currentFeature,
      @NonNull View darkModeSettingsDivider, @NonNull AppCompatButton dataDogDeviceIdShare,
      @NonNull MaterialTextView deviceId, @NonNull AppCompatTextView environment,
      @NonNull AppCompatRadioButton environmentInteg,
      @NonNull AppCompatRadioButton environmentLoadTest,
      @NonNull AppCompatRadioButton environmentOms,
      @NonNull AppCompatRadioButton environmentOther,
      @NonNull AppCompatRadioButton environmentProd, @NonNull RadioGroup environmentSelection,
      @NonNull AppCompatRadioButton environmentStag,
      @NonNull AppCompatButton invalidateBearerToken, @NonNull View locationDivider,
      @NonNull DevToolsCountEditText locationPromptDisplayCount, @NonNull View otherDivider,
      @NonNull AppCompatEditText otherEnvUrl, @NonNull AppCompatTextView otherUacapiUrl,
      @NonNull SwitchCompat personalizationSwitch,
      @NonNull DevToolsCountEditText pushNotifAppLaunchCount,
      @NonNull View pushNotifDataDivider, @NonNull View pushNotifDivider,
      @NonNull DevToolsCountEditText pushNotifPromptDisplayCount,
      @NonNull DevToolsCountEditText reOnboardingAppFreshLaunchCount,
      @NonNull View reOnboardingDivider, @NonNull DevToolsCountEditText reonboardingDisplayCount,
      @NonNull DevToolsCountEditText repromptCycleCount, @NonNull View repromptDivider,
      @NonNull AppCompatTextView resetOnboardingVideo, @NonNull View savedItemsDivider,
      @NonNull DevToolsCountEditText savedItemsPromptDisplayCount,
      @NonNull MaterialCheckBox scene7IsProd,
      @NonNull AppCompatTextView setLastLaunchDayToMinus31,
      @NonNull AppCompatTextView setLastLaunchDayToMinus60,
      @NonNull AppCompatTextView setLastLaunchDayToMinus90,
      @NonNull AppCompatTextView setLastRepromptCycleDayToMinus90,
      @NonNull AppCompatButton sfmcClearTags, @NonNull RelativeLayout sfmcData,
      @NonNull AppCompatTextView sfmcDeviceId, @NonNull AppCompatButton sfmcDeviceIdCopy,
      @NonNull AppCompatTextView sfmcDeviceIdLabel, @NonNull RadioGroup sfmcEnvironmentGroup,
      @NonNull AppCompatTextView sfmcEnvironmentLabel,
      @NonNull AppCompatRadioButton sfmcEnvironmentMc2Prod,
      @NonNull AppCompatRadioButton sfmcEnvironmentMc2Qa, @NonNull AppCompatButton sfmcTagsCopy,
      @NonNull AppCompatTextView sfmcTagsLabel, @NonNull AppCompatTextView sfmcTitle,
      @NonNull AppCompatTextView socialShoppingGrid,
      @NonNull AppCompatTextView titleLocationPrompt,
      @NonNull AppCompatTextView titlePushNotifPrompt,
      @NonNull AppCompatTextView titleReOnboardingPrompt, @NonNull AppCompatTextView titleReprompt,
      @NonNull AppCompatTextView titleSavedItemsPrompt, @NonNull Toolbar toolbar,
      @NonNull AppCompatButton traceabilityShare, @NonNull AppCompatTextView triggerReauth,
      @NonNull AppCompatTextView uiMode) {
    // Every argument is stored unchanged and never reassigned, because all fields are final. A
    // binding therefore keeps pointing at the views it was built from, even if those views are
    // later detached.
    this.rootView = rootView;
    this.adobeSettings = adobeSettings;
    this.adobeSettingsDivider = adobeSettingsDivider;
    this.browseMerchZones = browseMerchZones;
    this.cloudCmsBatch = cloudCmsBatch;
    this.cloudCmsEnvironment = cloudCmsEnvironment;
    this.cloudCmsEnvironmentSelection = cloudCmsEnvironmentSelection;
    this.cmsEnvDivider = cmsEnvDivider;
    this.cmsEnvironmentProd = cmsEnvironmentProd;
    this.cmsEnvironmentStag = cmsEnvironmentStag;
    this.constructorBrowseEnvDivider = constructorBrowseEnvDivider;
    this.constructorBrowseEnvironment = constructorBrowseEnvironment;
    this.constructorBrowseEnvironmentConst = constructorBrowseEnvironmentConst;
    this.constructorBrowseEnvironmentExternal = constructorBrowseEnvironmentExternal;
    this.constructorBrowseEnvironmentSelection = constructorBrowseEnvironmentSelection;
    this.constructorBrowseEnvironmentUacapi = constructorBrowseEnvironmentUacapi;
    this.constructorSearchEnvDivider = constructorSearchEnvDivider;
    this.constructorSearchEnvironment = constructorSearchEnvironment;
    this.constructorSearchEnvironmentConst = constructorSearchEnvironmentConst;
    this.constructorSearchEnvironmentExternal = constructorSearchEnvironmentExternal;
    this.constructorSearchEnvironmentSelection = constructorSearchEnvironmentSelection;
    this.constructorSearchEnvironmentUacapi = constructorSearchEnvironmentUacapi;
    this.coremediaCmsEnvironment = coremediaCmsEnvironment;
    this.coremediaCmsEnvironmentSelection = coremediaCmsEnvironmentSelection;
    this.coremediaEnvironmentDate = coremediaEnvironmentDate;
    this.coremediaEnvironmentPreview = coremediaEnvironmentPreview;
    this.coremediaEnvironmentPublish = coremediaEnvironmentPublish;
    this.coremediaExternalId = coremediaExternalId;
    this.currentFeature = currentFeature;
    this.darkModeSettingsDivider = darkModeSettingsDivider;
    this.dataDogDeviceIdShare = dataDogDeviceIdShare;
    this.deviceId = deviceId;
    this.environment = environment;
    this.environmentInteg = environmentInteg;
    this.environmentLoadTest = environmentLoadTest;
    this.environmentOms = environmentOms;
    this.environmentOther = environmentOther;
    this.environmentProd = environmentProd;
    this.environmentSelection = environmentSelection;
    this.environmentStag = environmentStag;
    this.invalidateBearerToken = invalidateBearerToken;
    this.locationDivider = locationDivider;
    this.locationPromptDisplayCount = locationPromptDisplayCount;
    this.otherDivider = otherDivider;
    this.otherEnvUrl = otherEnvUrl;
    this.otherUacapiUrl = otherUacapiUrl;
    this.personalizationSwitch = personalizationSwitch;
    this.pushNotifAppLaunchCount = pushNotifAppLaunchCount;
    this.pushNotifDataDivider = pushNotifDataDivider;
    this.pushNotifDivider = pushNotifDivider;
    this.pushNotifPromptDisplayCount = pushNotifPromptDisplayCount;
    this.reOnboardingAppFreshLaunchCount = reOnboardingAppFreshLaunchCount;
    this.reOnboardingDivider = reOnboardingDivider;
    this.reonboardingDisplayCount = reonboardingDisplayCount;
    this.repromptCycleCount = repromptCycleCount;
    this.repromptDivider = repromptDivider;
    this.resetOnboardingVideo = resetOnboardingVideo;
    this.savedItemsDivider = savedItemsDivider;
    this.savedItemsPromptDisplayCount = savedItemsPromptDisplayCount;
    this.scene7IsProd = scene7IsProd;
    this.setLastLaunchDayToMinus31 = setLastLaunchDayToMinus31;
    this.setLastLaunchDayToMinus60 = setLastLaunchDayToMinus60;
    this.setLastLaunchDayToMinus90 = setLastLaunchDayToMinus90;
    this.setLastRepromptCycleDayToMinus90 = setLastRepromptCycleDayToMinus90;
    this.sfmcClearTags = sfmcClearTags;
    this.sfmcData = sfmcData;
    this.sfmcDeviceId = sfmcDeviceId;
    this.sfmcDeviceIdCopy = sfmcDeviceIdCopy;
    this.sfmcDeviceIdLabel = sfmcDeviceIdLabel;
    this.sfmcEnvironmentGroup = sfmcEnvironmentGroup;
    this.sfmcEnvironmentLabel = sfmcEnvironmentLabel;
    this.sfmcEnvironmentMc2Prod = sfmcEnvironmentMc2Prod;
    this.sfmcEnvironmentMc2Qa = sfmcEnvironmentMc2Qa;
    this.sfmcTagsCopy = sfmcTagsCopy;
    this.sfmcTagsLabel = sfmcTagsLabel;
    this.sfmcTitle = sfmcTitle;
    this.socialShoppingGrid = socialShoppingGrid;
    this.titleLocationPrompt = titleLocationPrompt;
    this.titlePushNotifPrompt = titlePushNotifPrompt;
    this.titleReOnboardingPrompt = titleReOnboardingPrompt;
    this.titleReprompt = titleReprompt;
    this.titleSavedItemsPrompt = titleSavedItemsPrompt;
    this.toolbar = toolbar;
    this.traceabilityShare = traceabilityShare;
    this.triggerReauth = triggerReauth;
    this.uiMode = uiMode;
  }

  /**
   * This returns the same root view that was passed to bind, typed as ConstraintLayout. That
   * typing depends on the cast performed in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This builds the binding from a view that has already been inflated. It looks up each required
   * child by id and fails on the first one that is absent. The lookups run in the same order as
   * the fields, so when several ids are missing, the first in that order is the one reported. On
   * success it returns a new instance holding all of them.
   */
  @NonNull
  public static FragmentDeveloperToolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup runs inside this labeled block so that a single "break missingId" can leave all
    // of them at once. Control then falls through to the code after the block, which reports the
    // failure. If a lookup moves outside the block, its null check can no longer use this exit.
    missingId: {
      // The id is stored before each lookup, not after, so it always holds the id of the view that
      // failed when the block is left early. The reporting code after the block reads only this
      // variable. Every new lookup must assign it first, or the error will name the wrong view.
      id = R.id.adobe_settings;
      // findChildViewById returns a generic type that is inferred from the variable it is assigned
      // to. A view with this id but of a different class therefore fails here with
      // ClassCastException, not with the missing-view exception. The lookup searches below
      // rootView, so an id that only rootView itself carries is treated as missing.
      AppCompatTextView adobeSettings = ViewBindings.findChildViewById(rootView, id);
      if (adobeSettings == null) {
        break missingId;
      }

      id = R.id.adobe_settings_divider;
      View adobeSettingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (adobeSettingsDivider == null) {
        break missingId;
      }

      id = R.id.browse_merch_zones;
      AppCompatTextView browseMerchZones = ViewBindings.findChildViewById(rootView, id);
      if (browseMerchZones == null) {
        break missingId;
      }

      id = R.id.cloud_cms_batch;
      AppCompatButton cloudCmsBatch = ViewBindings.findChildViewById(rootView, id);
      if (cloudCmsBatch == null) {
        break missingId;
      }

      id = R.id.cloud_cms_environment;
      AppCompatTextView cloudCmsEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (cloudCmsEnvironment == null) {
        break missingId;
      }

      id = R.id.cloud_cms_environment_selection;
      RadioGroup cloudCmsEnvironmentSelection = ViewBindings.findChildViewById(rootView, id);
      if (cloudCmsEnvironmentSelection == null) {
        break missingId;
      }

      id = R.id.cms_env_divider;
      View cmsEnvDivider = ViewBindings.findChildViewById(rootView, id);
      if (cmsEnvDivider == null) {
        break missingId;
      }

      id = R.id.cms_environment_prod;
      AppCompatRadioButton cmsEnvironmentProd = ViewBindings.findChildViewById(rootView, id);
      if (cmsEnvironmentProd == null) {
        break missingId;
      }

      id = R.id.cms_environment_stag;
      AppCompatRadioButton cmsEnvironmentStag = ViewBindings.findChildViewById(rootView, id);
      if (cmsEnvironmentStag == null) {
        break missingId;
      }

      id = R.id.constructor_browse_env_divider;
      View constructorBrowseEnvDivider = ViewBindings.findChildViewById(rootView, id);
      if (constructorBrowseEnvDivider == null) {
        break missingId;
      }

      id = R.id.constructor_browse_environment;
      AppCompatTextView constructorBrowseEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (constructorBrowseEnvironment == null) {
        break missingId;
      }

      id = R.id.constructor_browse_environment_const;
      AppCompatRadioButton constructorBrowseEnvironmentConst = ViewBindings.findChildViewById(rootView, id);
      if (constructorBrowseEnvironmentConst == null) {
        break missingId;
      }

      id = R.id.constructor_browse_environment_external;
      AppCompatRadioButton constructorBrowseEnvironmentExternal = ViewBindings.findChildViewById(rootView, id);
      if (constructorBrowseEnvironmentExternal == null) {
        break missingId;
      }

      id = R.id.constructor_browse_environment_selection;
      RadioGroup constructorBrowseEnvironmentSelection = ViewBindings.findChildViewById(rootView, id);
      if (constructorBrowseEnvironmentSelection == null) {
        break missingId;
      }

      id = R.id.constructor_browse_environment_uacapi;
      AppCompatRadioButton constructorBrowseEnvironmentUacapi = ViewBindings.findChildViewById(rootView, id);
      if (constructorBrowseEnvironmentUacapi == null) {
        break missingId;
      }

      id = R.id.constructor_search_env_divider;
      View constructorSearchEnvDivider = ViewBindings.findChildViewById(rootView, id);
      if (constructorSearchEnvDivider == null) {
        break missingId;
      }

      id = R.id.constructor_search_environment;
      AppCompatTextView constructorSearchEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (constructorSearchEnvironment == null) {
        break missingId;
      }

      id = R.id.constructor_search_environment_const;
      AppCompatRadioButton constructorSearchEnvironmentConst = ViewBindings.findChildViewById(rootView, id);
      if (constructorSearchEnvironmentConst == null) {
        break missingId;
      }

      id = R.id.constructor_search_environment_external;
      AppCompatRadioButton constructorSearchEnvironmentExternal = ViewBindings.findChildViewById(rootView, id);
      if (constructorSearchEnvironmentExternal == null) {
        break missingId;
      }

      id = R.id.constructor_search_environment_selection;
      RadioGroup constructorSearchEnvironmentSelection = ViewBindings.findChildViewById(rootView, id);
      if (constructorSearchEnvironmentSelection == null) {
        break missingId;
      }

      id = R.id.constructor_search_environment_uacapi;
      AppCompatRadioButton constructorSearchEnvironmentUacapi = ViewBindings.findChildViewById(rootView, id);
      if (constructorSearchEnvironmentUacapi == null) {
        break missingId;
      }

      id = R.id.coremedia_cms_environment;
      AppCompatTextView coremediaCmsEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (coremediaCmsEnvironment == null) {
        break missingId;
      }

      id = R.id.coremedia_cms_environment_selection;
      RadioGroup coremediaCmsEnvironmentSelection = ViewBindings.findChildViewById(rootView, id);
      if (coremediaCmsEnvironmentSelection == null) {
        break missingId;
      }

      id = R.id.coremedia_environment_date;
      AppCompatButton coremediaEnvironmentDate = ViewBindings.findChildViewById(rootView, id);
      if (coremediaEnvironmentDate == null) {
        break missingId;
      }

      id = R.id.coremedia_environment_preview;
      AppCompatRadioButton coremediaEnvironmentPreview = ViewBindings.findChildViewById(rootView, id);
      if (coremediaEnvironmentPreview == null) {
        break missingId;
      }

      id = R.id.coremedia_environment_publish;
      AppCompatRadioButton coremediaEnvironmentPublish = ViewBindings.findChildViewById(rootView, id);
      if (coremediaEnvironmentPublish == null) {
        break missingId;
      }

      id = R.id.coremedia_external_id;
      AppCompatButton coremediaExternalId = ViewBindings.findChildViewById(rootView, id);
      if (coremediaExternalId == null) {
        break missingId;
      }

      id = R.id.current_feature;
      AppCompatButton currentFeature = ViewBindings.findChildViewById(rootView, id);
      if (currentFeature == null) {
        break missingId;
      }

      id = R.id.dark_mode_settings_divider;
      View darkModeSettingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSettingsDivider == null) {
        break missingId;
      }

      id = R.id.data_dog_device_id_share;
      AppCompatButton dataDogDeviceIdShare = ViewBindings.findChildViewById(rootView, id);
      if (dataDogDeviceIdShare == null) {
        break missingId;
      }

      id = R.id.device_id;
      MaterialTextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.environment;
      AppCompatTextView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.environment_integ;
      AppCompatRadioButton environmentInteg = ViewBindings.findChildViewById(rootView, id);
      if (environmentInteg == null) {
        break missingId;
      }

      id = R.id.environment_load_test;
      AppCompatRadioButton environmentLoadTest = ViewBindings.findChildViewById(rootView, id);
      if (environmentLoadTest == null) {
        break missingId;
      }

      id = R.id.environment_oms;
      AppCompatRadioButton environmentOms = ViewBindings.findChildViewById(rootView, id);
      if (environmentOms == null) {
        break missingId;
      }

      id = R.id.environment_other;
      AppCompatRadioButton environmentOther = ViewBindings.findChildViewById(rootView, id);
      if (environmentOther == null) {
        break missingId;
      }

      id = R.id.environment_prod;
      AppCompatRadioButton environmentProd = ViewBindings.findChildViewById(rootView, id);
      if (environmentProd == null) {
        break missingId;
      }

      id = R.id.environment_selection;
      RadioGroup environmentSelection = ViewBindings.findChildViewById(rootView, id);
      if (environmentSelection == null) {
        break missingId;
      }

      id = R.id.environment_stag;
      AppCompatRadioButton environmentStag = ViewBindings.findChildViewById(rootView, id);
      if (environmentStag == null) {
        break missingId;
      }

      id = R.id.invalidate_bearer_token;
      AppCompatButton invalidateBearerToken = ViewBindings.findChildViewById(rootView, id);
      if (invalidateBearerToken == null) {
        break missingId;
      }

      id = R.id.location_divider;
      View locationDivider = ViewBindings.findChildViewById(rootView, id);
      if (locationDivider == null) {
        break missingId;
      }

      id = R.id.location_prompt_display_count;
      DevToolsCountEditText locationPromptDisplayCount = ViewBindings.findChildViewById(rootView, id);
      if (locationPromptDisplayCount == null) {
        break missingId;
      }

      id = R.id.other_divider;
      View otherDivider = ViewBindings.findChildViewById(rootView, id);
      if (otherDivider == null) {
        break missingId;
      }

      id = R.id.other_env_url;
      AppCompatEditText otherEnvUrl = ViewBindings.findChildViewById(rootView, id);
      if (otherEnvUrl == null) {
        break missingId;
      }

      id = R.id.other_uacapi_url;
      AppCompatTextView otherUacapiUrl = ViewBindings.findChildViewById(rootView, id);
      if (otherUacapiUrl == null) {
        break missingId;
      }

      id = R.id.personalization_switch;
      SwitchCompat personalizationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalizationSwitch == null) {
        break missingId;
      }

      id = R.id.push_notif_app_launch_count;
      DevToolsCountEditText pushNotifAppLaunchCount = ViewBindings.findChildViewById(rootView, id);
      if (pushNotifAppLaunchCount == null) {
        break missingId;
      }

      id = R.id.push_notif_data_divider;
      View pushNotifDataDivider = ViewBindings.findChildViewById(rootView, id);
      if (pushNotifDataDivider == null) {
        break missingId;
      }

      id = R.id.push_notif_divider;
      View pushNotifDivider = ViewBindings.findChildViewById(rootView, id);
      if (pushNotifDivider == null) {
        break missingId;
      }

      id = R.id.push_notif_prompt_display_count;
      DevToolsCountEditText pushNotifPromptDisplayCount = ViewBindings.findChildViewById(rootView, id);
      if (pushNotifPromptDisplayCount == null) {
        break missingId;
      }

      id = R.id.re_onboarding_app_fresh_launch_count;
      DevToolsCountEditText reOnboardingAppFreshLaunchCount = ViewBindings.findChildViewById(rootView, id);
      if (reOnboardingAppFreshLaunchCount == null) {
        break missingId;
      }

      id = R.id.re_onboarding_divider;
      View reOnboardingDivider = ViewBindings.findChildViewById(rootView, id);
      if (reOnboardingDivider == null) {
        break missingId;
      }

      id = R.id.reonboarding_display_count;
      DevToolsCountEditText reonboardingDisplayCount = ViewBindings.findChildViewById(rootView, id);
      if (reonboardingDisplayCount == null) {
        break missingId;
      }

      id = R.id.reprompt_cycle_count;
      DevToolsCountEditText repromptCycleCount = ViewBindings.findChildViewById(rootView, id);
      if (repromptCycleCount == null) {
        break missingId;
      }

      id = R.id.reprompt_divider;
      View repromptDivider = ViewBindings.findChildViewById(rootView, id);
      if (repromptDivider == null) {
        break missingId;
      }

      id = R.id.reset_onboarding_video;
      AppCompatTextView resetOnboardingVideo = ViewBindings.findChildViewById(rootView, id);
      if (resetOnboardingVideo == null) {
        break missingId;
      }

      id = R.id.saved_items_divider;
      View savedItemsDivider = ViewBindings.findChildViewById(rootView, id);
      if (savedItemsDivider == null) {
        break missingId;
      }

      id = R.id.saved_items_prompt_display_count;
      DevToolsCountEditText savedItemsPromptDisplayCount = ViewBindings.findChildViewById(rootView, id);
      if (savedItemsPromptDisplayCount == null) {
        break missingId;
      }

      id = R.id.scene7_is_prod;
      MaterialCheckBox scene7IsProd = ViewBindings.findChildViewById(rootView, id);
      if (scene7IsProd == null) {
        break missingId;
      }

      id = R.id.set_last_launch_day_to_minus_31;
      AppCompatTextView setLastLaunchDayToMinus31 = ViewBindings.findChildViewById(rootView, id);
      if (setLastLaunchDayToMinus31 == null) {
        break missingId;
      }

      id = R.id.set_last_launch_day_to_minus_60;
      AppCompatTextView setLastLaunchDayToMinus60 = ViewBindings.findChildViewById(rootView, id);
      if (setLastLaunchDayToMinus60 == null) {
        break missingId;
      }

      id = R.id.set_last_launch_day_to_minus_90;
      AppCompatTextView setLastLaunchDayToMinus90 = ViewBindings.findChildViewById(rootView, id);
      if (setLastLaunchDayToMinus90 == null) {
        break missingId;
      }

      id = R.id.set_last_reprompt_cycle_day_to_minus_90;
      AppCompatTextView setLastRepromptCycleDayToMinus90 = ViewBindings.findChildViewById(rootView, id);
      if (setLastRepromptCycleDayToMinus90 == null) {
        break missingId;
      }

      id = R.id.sfmc_clear_tags;
      AppCompatButton sfmcClearTags = ViewBindings.findChildViewById(rootView, id);
      if (sfmcClearTags == null) {
        break missingId;
      }

      id = R.id.sfmc_data;
      RelativeLayout sfmcData = ViewBindings.findChildViewById(rootView, id);
      if (sfmcData == null) {
        break missingId;
      }

      id = R.id.sfmc_device_id;
      AppCompatTextView sfmcDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (sfmcDeviceId == null) {
        break missingId;
      }

      id = R.id.sfmc_device_id_copy;
      AppCompatButton sfmcDeviceIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (sfmcDeviceIdCopy == null) {
        break missingId;
      }

      id = R.id.sfmc_device_id_label;
      AppCompatTextView sfmcDeviceIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (sfmcDeviceIdLabel == null) {
        break missingId;
      }

      id = R.id.sfmc_environment_group;
      RadioGroup sfmcEnvironmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (sfmcEnvironmentGroup == null) {
        break missingId;
      }

      id = R.id.sfmc_environment_label;
      AppCompatTextView sfmcEnvironmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (sfmcEnvironmentLabel == null) {
        break missingId;
      }

      id = R.id.sfmc_environment_mc2_prod;
      AppCompatRadioButton sfmcEnvironmentMc2Prod = ViewBindings.findChildViewById(rootView, id);
      if (sfmcEnvironmentMc2Prod == null) {
        break missingId;
      }

      id = R.id.sfmc_environment_mc2_qa;
      AppCompatRadioButton sfmcEnvironmentMc2Qa = ViewBindings.findChildViewById(rootView, id);
      if (sfmcEnvironmentMc2Qa == null) {
        break missingId;
      }

      id = R.id.sfmc_tags_copy;
      AppCompatButton sfmcTagsCopy = ViewBindings.findChildViewById(rootView, id);
      if (sfmcTagsCopy == null) {
        break missingId;
      }

      id = R.id.sfmc_tags_label;
      AppCompatTextView sfmcTagsLabel = ViewBindings.findChildViewById(rootView, id);
      if (sfmcTagsLabel == null) {
        break missingId;
      }

      id = R.id.sfmc_title;
      AppCompatTextView sfmcTitle = ViewBindings.findChildViewById(rootView, id);
      if (sfmcTitle == null) {
        break missingId;
      }

      id = R.id.social_shopping_grid;
      AppCompatTextView socialShoppingGrid = ViewBindings.findChildViewById(rootView, id);
      if (socialShoppingGrid == null) {
        break missingId;
      }

      id = R.id.title_location_prompt;
      AppCompatTextView titleLocationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (titleLocationPrompt == null) {
        break missingId;
      }

      id = R.id.title_push_notif_prompt;
      AppCompatTextView titlePushNotifPrompt = ViewBindings.findChildViewById(rootView, id);
      if (titlePushNotifPrompt == null) {
        break missingId;
      }

      id = R.id.title_re_onboarding_prompt;
      AppCompatTextView titleReOnboardingPrompt = ViewBindings.findChildViewById(rootView, id);
      if (titleReOnboardingPrompt == null) {
        break missingId;
      }

      id = R.id.title_reprompt;
      AppCompatTextView titleReprompt = ViewBindings.findChildViewById(rootView, id);
      if (titleReprompt == null) {
        break missingId;
      }

      id = R.id.title_saved_items_prompt;
      AppCompatTextView titleSavedItemsPrompt = ViewBindings.findChildViewById(rootView, id);
      if (titleSavedItemsPrompt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.traceability_share;
      AppCompatButton traceabilityShare = ViewBindings.findChildViewById(rootView, id);
      if (traceabilityShare == null) {
        break missingId;
      }

      id = R.id.trigger_reauth;
      AppCompatTextView triggerReauth = ViewBindings.findChildViewById(rootView, id);
      if (triggerReauth == null) {
        break missingId;
      }

      id = R.id.ui_mode;
      AppCompatTextView uiMode = ViewBindings.findChildViewById(rootView, id);
      if (uiMode == null) {
        // This is the last required lookup. Reaching the return below means every id was found
        // with a compatible type.
        break missingId;
      }

      // The cast is not guarded by the missing-id checks. If the root view passed in is not a
      // ConstraintLayout, this line throws ClassCastException even after every child was found.
      // The arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, so a swap between two AppCompatTextView or two View arguments
      // still compiles but wires the wrong view to a field.
      return new FragmentDeveloperToolsBinding((ConstraintLayout) rootView, adobeSettings,
          adobeSettingsDivider, browseMerchZones, cloudCmsBatch, cloudCmsEnvironment,
          cloudCmsEnvironmentSelection, cmsEnvDivider, cmsEnvironmentProd, cmsEnvironmentStag,
          constructorBrowseEnvDivider, constructorBrowseEnvironment,
          constructorBrowseEnvironmentConst, constructorBrowseEnvironmentExternal,
          constructorBrowseEnvironmentSelection, constructorBrowseEnvironmentUacapi,
          constructorSearchEnvDivider, constructorSearchEnvironment,
          constructorSearchEnvironmentConst, constructorSearchEnvironmentExternal,
          constructorSearchEnvironmentSelection, constructorSearchEnvironmentUacapi,
          coremediaCmsEnvironment, coremediaCmsEnvironmentSelection, coremediaEnvironmentDate,
          coremediaEnvironmentPreview, coremediaEnvironmentPublish, coremediaExternalId,
          currentFeature, darkModeSettingsDivider, dataDogDeviceIdShare, deviceId, environment,
          environmentInteg, environmentLoadTest, environmentOms, environmentOther, environmentProd,
          environmentSelection, environmentStag, invalidateBearerToken, locationDivider,
          locationPromptDisplayCount, otherDivider, otherEnvUrl, otherUacapiUrl,
          personalizationSwitch, pushNotifAppLaunchCount, pushNotifDataDivider, pushNotifDivider,
          pushNotifPromptDisplayCount, reOnboardingAppFreshLaunchCount, reOnboardingDivider,
          reonboardingDisplayCount, repromptCycleCount, repromptDivider, resetOnboardingVideo,
          savedItemsDivider, savedItemsPromptDisplayCount, scene7IsProd,
          setLastLaunchDayToMinus31, setLastLaunchDayToMinus60, setLastLaunchDayToMinus90,
          setLastRepromptCycleDayToMinus90, sfmcClearTags, sfmcData, sfmcDeviceId, sfmcDeviceIdCopy,
          sfmcDeviceIdLabel, sfmcEnvironmentGroup, sfmcEnvironmentLabel, sfmcEnvironmentMc2Prod,
          sfmcEnvironmentMc2Qa, sfmcTagsCopy, sfmcTagsLabel, sfmcTitle, socialShoppingGrid,
          titleLocationPrompt, titlePushNotifPrompt, titleReOnboardingPrompt, titleReprompt,
          titleSavedItemsPrompt, toolbar, traceabilityShare, triggerReauth, uiMode);
    }
    // This is reached only through a "break missingId". The successful path returns from inside
    // the block, so no code after it runs on success. The numeric id is turned into its full
    // resource name, in the form "package:id/entry", so the message names the layout id rather
    // than a raw integer. If the id has no resource name, getResourceName throws its own exception
    // and that replaces the intended one.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception; bind never returns a partly filled object.
    // That keeps every public field non-null as declared. The lookups stop at the first missing
    // id, so only one id is reported even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
