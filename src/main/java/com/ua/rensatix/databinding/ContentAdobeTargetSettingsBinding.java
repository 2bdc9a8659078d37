package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Binds the views of the Adobe Target settings layout. Every field is found once in bind() and
 * held for the life of the binding; any missing view makes bind() throw instead of leaving a null
 * field.
 */
public final class ContentAdobeTargetSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ArmourTextView adobeTargetEnvironment;

  @NonNull
  public final AppCompatRadioButton adobeTargetEnvironmentDev;

  @NonNull
  public final AppCompatRadioButton adobeTargetEnvironmentPlaceholder;

  @NonNull
  public final AppCompatRadioButton adobeTargetEnvironmentProd;

  /**
   * Groups the dev, placeholder and prod buttons, so at most one environment is checked at a time.
   */
  @NonNull
  public final RadioGroup adobeTargetEnvironmentSelection;

  @NonNull
  public final ArmourTextView categoriesRecZone;

  @NonNull
  public final ArmourTextView forYouAbTest;

  @NonNull
  public final AppCompatRadioButton forYouTestGroupAdobeSetting;

  @NonNull
  public final AppCompatRadioButton forYouTestGroupDefault;

  /**
   * Holds the adobe setting, default and test buttons of the for-you test group, so only one of
   * them is checked at a time.
   */
  @NonNull
  public final RadioGroup forYouTestGroupOverride;

  @NonNull
  public final AppCompatRadioButton forYouTestGroupTest;

  @NonNull
  public final AppCompatRadioButton recZonesOnCategoriesAdobeSetting;

  @NonNull
  public final AppCompatRadioButton recZonesOnCategoriesDisplaySetting;

  @NonNull
  public final AppCompatRadioButton recZonesOnCategoriesHideSetting;

  /**
   * Holds the adobe, display and hide buttons for rec zones on categories; they are mutually
   * exclusive through this group.
   */
  @NonNull
  public final RadioGroup recZonesOnCategoriesOverride;

  @NonNull
  public final AppCompatRadioButton stickyAddToBagAdobeSetting;

  @NonNull
  public final AppCompatRadioButton stickyAddToBagDisplaySetting;

  @NonNull
  public final AppCompatRadioButton stickyAddToBagHideSetting;

  @NonNull
  public final ArmourTextView stickyAddToBagOnPdp;

  /**
   * Holds the adobe, display and hide buttons for sticky add to bag on the PDP, so only one is
   * checked at a time.
   */
  @NonNull
  public final RadioGroup stickyAddToBagOnPdpOverride;

  /**
   * Private, so instances come only from bind(), which has already checked every argument for
   * null.
   */
  private ContentAdobeTargetSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ArmourTextView adobeTargetEnvironment,
      @NonNull AppCompatRadioButton adobeTargetEnvironmentDev,
      @NonNull AppCompatRadioButton adobeTargetEnvironmentPlaceholder,
      @NonNull AppCompatRadioButton adobeTargetEnvironmentProd,
      @NonNull RadioGroup adobeTargetEnvironmentSelection,
      @NonNull ArmourTextView categoriesRecZone, @NonNull ArmourTextView forYouAbTest,
      @NonNull AppCompatRadioButton forYouTestGroupAdobeSetting,
      @NonNull AppCompatRadioButton forYouTestGroupDefault,
      @NonNull RadioGroup forYouTestGroupOverride,
      @NonNull AppCompatRadioButton forYouTestGroupTest,
      @NonNull AppCompatRadioButton recZonesOnCategoriesAdobeSetting,
      @NonNull AppCompatRadioButton recZonesOnCategoriesDisplaySetting,
      @NonNull AppCompatRadioButton recZonesOnCategoriesHideSetting,
      @NonNull RadioGroup recZonesOnCategoriesOverride,
      @NonNull AppCompatRadioButton stickyAddToBagAdobeSetting,
      @NonNull AppCompatRadioButton stickyAddToBagDisplaySetting,
      @NonNull AppCompatRadioButton stickyAddToBagHideSetting,
      @NonNull ArmourTextView stickyAddToBagOnPdp,
      @NonNull RadioGroup stickyAddToBagOnPdpOverride) {
    this.rootView = rootView;
    this.adobeTargetEnvironment = adobeTargetEnvironment;
    this.adobeTargetEnvironmentDev = adobeTargetEnvironmentDev;
    this.adobeTargetEnvironmentPlaceholder = adobeTargetEnvironmentPlaceholder;
    this.adobeTargetEnvironmentProd = adobeTargetEnvironmentProd;
    this.adobeTargetEnvironmentSelection = adobeTargetEnvironmentSelection;
    this.categoriesRecZone = categoriesRecZone;
    this.forYouAbTest = forYouAbTest;
    this.forYouTestGroupAdobeSetting = forYouTestGroupAdobeSetting;
    this.forYouTestGroupDefault = forYouTestGroupDefault;
    this.forYouTestGroupOverride = forYouTestGroupOverride;
    this.forYouTestGroupTest = forYouTestGroupTest;
    this.recZonesOnCategoriesAdobeSetting = recZonesOnCategoriesAdobeSetting;
    this.recZonesOnCategoriesDisplaySetting = recZonesOnCategoriesDisplaySetting;
    this.recZonesOnCategoriesHideSetting = recZonesOnCategoriesHideSetting;
    this.recZonesOnCategoriesOverride = recZonesOnCategoriesOverride;
    this.stickyAddToBagAdobeSetting = stickyAddToBagAdobeSetting;
    this.stickyAddToBagDisplaySetting = stickyAddToBagDisplaySetting;
    this.stickyAddToBagHideSetting = stickyAddToBagHideSetting;
    this.stickyAddToBagOnPdp = stickyAddToBagOnPdp;
    this.stickyAddToBagOnPdpOverride = stickyAddToBagOnPdpOverride;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child of rootView by ID in a fixed order. rootView must be a
   * ScrollView, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ContentAdobeTargetSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block to the shared throw below. The return at its end
    // runs only when all twenty views were found.
    missingId: {
      id = R.id.adobe_target_environment;
      ArmourTextView adobeTargetEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (adobeTargetEnvironment == null) {
        break missingId;
      }

      id = R.id.adobe_target_environment_dev;
      AppCompatRadioButton adobeTargetEnvironmentDev = ViewBindings.findChildViewById(rootView, id);
      if (adobeTargetEnvironmentDev == null) {
        break missingId;
      }

      id = R.id.adobe_target_environment_placeholder;
      AppCompatRadioButton adobeTargetEnvironmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adobeTargetEnvironmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.adobe_target_environment_prod;
      AppCompatRadioButton adobeTargetEnvironmentProd = ViewBindings.findChildViewById(rootView, id);
      if (adobeTargetEnvironmentProd == null) {
        break missingId;
      }

      id = R.id.adobe_target_environment_selection;
      RadioGroup adobeTargetEnvironmentSelection = ViewBindings.findChildViewById(rootView, id);
      if (adobeTargetEnvironmentSelection == null) {
        break missingId;
      }

      id = R.id.categories_rec_zone;
      ArmourTextView categoriesRecZone = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecZone == null) {
        break missingId;
      }

      id = R.id.for_you_ab_test;
      ArmourTextView forYouAbTest = ViewBindings.findChildViewById(rootView, id);
      if (forYouAbTest == null) {
        break missingId;
      }

      id = R.id.for_you_test_group_adobe_setting;
      AppCompatRadioButton forYouTestGroupAdobeSetting = ViewBindings.findChildViewById(rootView, id);
      if (forYouTestGroupAdobeSetting == null) {
        break missingId;
      }

      id = R.id.for_you_test_group_default;
      AppCompatRadioButton forYouTestGroupDefault = ViewBindings.findChildViewById(rootView, id);
      if (forYouTestGroupDefault == null) {
        break missingId;
      }

      id = R.id.for_you_test_group_override;
      RadioGroup forYouTestGroupOverride = ViewBindings.findChildViewById(rootView, id);
      if (forYouTestGroupOverride == null) {
        break missingId;
      }

      id = R.id.for_you_test_group_test;
      AppCompatRadioButton forYouTestGroupTest = ViewBindings.findChildViewById(rootView, id);
      if (forYouTestGroupTest == null) {
        break missingId;
      }

      id = R.id.rec_zones_on_categories_adobe_setting;
      AppCompatRadioButton recZonesOnCategoriesAdobeSetting = ViewBindings.findChildViewById(rootView, id);
      if (recZonesOnCategoriesAdobeSetting == null) {
        break missingId;
      }

      id = R.id.rec_zones_on_categories_display_setting;
      AppCompatRadioButton recZonesOnCategoriesDisplaySetting = ViewBindings.findChildViewById(rootView, id);
      if (recZonesOnCategoriesDisplaySetting == null) {
        break missingId;
      }

      id = R.id.rec_zones_on_categories_hide_setting;
      AppCompatRadioButton recZonesOnCategoriesHideSetting = ViewBindings.findChildViewById(rootView, id);
      if (recZonesOnCategoriesHideSetting == null) {
        break missingId;
      }

      id = R.id.rec_zones_on_categories_override;
      RadioGroup recZonesOnCategoriesOverride = ViewBindings.findChildViewById(rootView, id);
      if (recZonesOnCategoriesOverride == null) {
        break missingId;
      }

      id = R.id.sticky_add_to_bag_adobe_setting;
      AppCompatRadioButton stickyAddToBagAdobeSetting = ViewBindings.findChildViewById(rootView, id);
      if (stickyAddToBagAdobeSetting == null) {
        break missingId;
      }

      id = R.id.sticky_add_to_bag_display_setting;
      AppCompatRadioButton stickyAddToBagDisplaySetting = ViewBindings.findChildViewById(rootView, id);
      if (stickyAddToBagDisplaySetting == null) {
        break missingId;
      }

      id = R.id.sticky_add_to_bag_hide_setting;
      AppCompatRadioButton stickyAddToBagHideSetting = ViewBindings.findChildViewById(rootView, id);
      if (stickyAddToBagHideSetting == null) {
        break missingId;
      }

      id = R.id.sticky_add_to_bag_on_pdp;
      ArmourTextView stickyAddToBagOnPdp = ViewBindings.findChildViewById(rootView, id);
      if (stickyAddToBagOnPdp == null) {
        break missingId;
      }

      id = R.id.sticky_add_to_bag_on_pdp_override;
      RadioGroup stickyAddToBagOnPdpOverride = ViewBindings.findChildViewById(rootView, id);
      if (stickyAddToBagOnPdpOverride == null) {
        break missingId;
      }

      // The cast is done only after all lookups succeed, so a missing ID is reported before a
      // wrong root type.
      return new ContentAdobeTargetSettingsBinding((ScrollView) rootView, adobeTargetEnvironment,
          adobeTargetEnvironmentDev, adobeTargetEnvironmentPlaceholder, adobeTargetEnvironmentProd,
          adobeTargetEnvironmentSelection, categoriesRecZone, forYouAbTest,
          forYouTestGroupAdobeSetting, forYouTestGroupDefault, forYouTestGroupOverride,
          forYouTestGroupTest, recZonesOnCategoriesAdobeSetting, recZonesOnCategoriesDisplaySetting,
          recZonesOnCategoriesHideSetting, recZonesOnCategoriesOverride,
          stickyAddToBagAdobeSetting, stickyAddToBagDisplaySetting, stickyAddToBagHideSetting,
          stickyAddToBagOnPdp, stickyAddToBagOnPdpOverride);
    }
    // Turns the numeric ID into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
