/*
 * Wraps one SharedPreferences file in which every key is stored under the class's simple name
 * followed by a dot, and each typed getter returns its default when the key is absent. Writes use
 * apply(), so they take effect in memory at once and reach disk later. Dates are stored as epoch
 * milliseconds, with 0 meaning unset, and objects go through a Gson instance built on first use.
 * The per-run flags are volatile fields that never touch storage and start false in every new
 * process.
 */
package com.ua.rensatix.common.app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.ua.rensatix.ContentEnvironmentEnum;
import com.ua.rensatix.ShopEnvironmentEnum;
import com.ua.rensatix.common.data.CloudCmsPreferences;
import com.ua.rensatix.common.data.CmsPreferences;
import com.ua.rensatix.common.data.ShopSearchPreferences;
import com.ua.rensatix.common.data.sfmc.SFMCEnvironment;
import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's settings, kept in the "uashop" shared preferences (objects as Gson JSON): environments
 * and their URLs, launch and prompt bookkeeping, onboarding state, promo codes and search history.
 * The "refreshed" flags tell what the start-up job has put into the in-memory cache during this
 * run, so they live in memory with it, as do the per-launch prompt checks.
 */
@Singleton
public class ShopPreferenceManager {

  /**
   * Example: the key cmsUrl is stored as ShopPreferenceManager.cmsUrl.
   */
  private static final String PREFIX = ShopPreferenceManager.class.getSimpleName() + ".";

  private final SharedPreferences sharedPreferences;
  /**
   * Created on the first JSON read or write, not in the constructor.
   */
  private final Lazy<Gson> gson = LazyKt.lazy(ShopPreferenceManagerGsonClosure2.INSTANCE);

  /**
   * volatile, so a flag set on a background thread is seen at once by the main thread; none of
   * these flags is persisted.
   */
  private volatile boolean allGridsRefreshed;
  private volatile boolean browseCategoryNavigationRefreshed;
  private volatile boolean buttonStylesRefreshed;
  private volatile boolean defaultGridRefreshed;
  private volatile boolean forYouCardsRefreshed;
  private volatile boolean identityUserRefreshed;
  private volatile boolean onboardingPreferencesRefreshed;
  private volatile boolean settingsPreferencesRefreshed;
  private volatile boolean textStylesRefreshed;
  private volatile boolean socialPostsRefreshed;
  private volatile boolean uacapiAuthTokenValidated;
  private volatile boolean autoPromoCodeRemovedInSession;
  /**
   * resetOnboardingState sets this back to false, together with pushNotifPromptCheckExecuted.
   */
  private volatile boolean reOnboardingCheckExecuted;
  private volatile boolean pushNotifPromptCheckExecuted;

  @Inject
  public ShopPreferenceManager(Context context) {
    // A single instance per graph, since the class is a Singleton, and MODE_PRIVATE keeps the file
    // to this app.
    sharedPreferences = context.getSharedPreferences("uashop", Context.MODE_PRIVATE);
  }

  // Environments and URLs

  public ShopEnvironmentEnum getAppEnvironment() {
    // Example: with nothing stored this returns PROD; a stored name that no constant has makes
    // valueOf throw IllegalArgumentException.
    return ShopEnvironmentEnum.valueOf(getString("appEnvironment", ShopEnvironmentEnum.PROD.name()));
  }

  public void setAppEnvironment(ShopEnvironmentEnum environment) {
    // Stores the constant's name, which getAppEnvironment turns back into the enum with valueOf.
    putString("appEnvironment", environment.name());
  }

  public void clearAppEnvironment() {
    remove("appEnvironment");
  }

  public String getSsoEnvironment() {
    // A value set by hand wins; otherwise the SSO environment follows the current app environment,
    // so changing the app environment moves it as well.
    return getString("ssoEnvironment", getAppEnvironment().getSsoEnv());
  }

  public void setSsoEnvironment(String ssoEnvironment) {
    putString("ssoEnvironment", ssoEnvironment);
  }

  public void clearSsoEnvironment() {
    // Removing the key makes the SSO environment follow the app environment again.
    remove("ssoEnvironment");
  }

  public String getUacapiBaseUrl() {
    // Same fallback as the SSO environment: the stored URL if there is one, otherwise the app
    // environment's.
    return getString("uacapiBaseUrl", getAppEnvironment().getUacapiBaseUrl());
  }

  public void setUacapiBaseUrl(String url) {
    putString("uacapiBaseUrl", url);
  }

  public void clearUacapiBaseUrl() {
    // After clearing, the URL follows the app environment again.
    remove("uacapiBaseUrl");
  }

  public String getTokenBaseUrl() {
    // Falls back to the app environment's token URL while nothing has been stored.
    return getString("tokenBaseUrl", getAppEnvironment().getTokenBaseUrl());
  }

  public void setTokenBaseUrl(String url) {
    putString("tokenBaseUrl", url);
  }

  public String getIdentityBaseUrl() {
    // Falls back to the app environment's identity URL; clearSsoEnvironmentValues removes a stored
    // value.
    return getString("identityBaseUrl", getAppEnvironment().getIdentityBaseUrl());
  }

  public void setIdentityBaseUrl(String url) {
    putString("identityBaseUrl", url);
  }

  public String getOktaBaseUrl() {
    // Falls back to the app environment's Okta URL; clearSsoEnvironmentValues removes a stored
    // value.
    return getString("oktaBaseUrl", getAppEnvironment().getOktaBaseUrl());
  }

  public void setOktaBaseUrl(String url) {
    putString("oktaBaseUrl", url);
  }

  /** Drops the identity and Okta URLs set by hand, so that they follow the app environment again. */
  public void clearSsoEnvironmentValues() {
    // tokenBaseUrl and uacapiBaseUrl are left as they are.
    remove("identityBaseUrl", "oktaBaseUrl");
  }

  public String getAdobeTargetEnvironment() {
    // No default: null until a value is set.
    return getString("adobeTargetEnvironment", null);
  }

  public void setAdobeTargetEnvironment(String environment) {
    putString("adobeTargetEnvironment", environment);
  }

  public String getCmsUrl() {
    // Defaults to the PROD content URL whatever the app environment is, unlike the URLs above.
    return getString("cmsUrl", ContentEnvironmentEnum.PROD.getCmsBaseUrl());
  }

  public void setCmsUrl(String url) {
    putString("cmsUrl", url);
  }

  public void clearCmsUrl() {
    remove("cmsUrl");
  }

  /** Drops a CMS app-updates file name set by hand (the version check then reads its default file). */
  public void clearCmsAppUpdatesFileName() {
    remove("cmsAppUpdatesFileName");
  }

  public String getCmsEnvironment() {
    // Also defaults to PROD, independent of the app environment.
    return getString("cmsEnvironment", ContentEnvironmentEnum.PROD.getCmsEnv());
  }

  public void setCmsEnvironment(String cmsEnvironment) {
    putString("cmsEnvironment", cmsEnvironment);
  }

  /** The CMS environment that {@link #setCmsEnvironment} chose. */
  public String getCloudCmsEnvironment() {
    // Reads the same cmsEnvironment key, so both names see one stored value.
    return getCmsEnvironment();
  }

  public void setCloudCmsEnvironment(String cmsEnvironment) {
    // Writes the cmsEnvironment key, so getCmsEnvironment sees the change too.
    setCmsEnvironment(cmsEnvironment);
  }

  public String getContentUserPrefsUrl() {
    // Defaults to PROD's content user preferences URL.
    return getString("contentUserPrefsUrl", ContentEnvironmentEnum.PROD.getContentUserPrefsUrl());
  }

  public void setContentUserPrefsUrl(String url) {
    putString("contentUserPrefsUrl", url);
  }

  public boolean isNonCdnBranch() {
    // Defaults to false while unset.
    return getBoolean("nonCdnBranch", false);
  }

  public void setNonCdnBranch(boolean nonCdnBranch) {
    putBoolean("nonCdnBranch", nonCdnBranch);
  }

  public CmsPreferences getCmsPreferences() {
    // Null when nothing has been stored; no empty object is made.
    return getJson("cmsPreferences", CmsPreferences.class);
  }

  public void setCmsPreferences(CmsPreferences preferences) {
    // Storing null removes the key, so the getter goes back to null.
    putJson("cmsPreferences", preferences);
  }

  public CloudCmsPreferences getCloudCmsPreferences() {
    // Null when nothing has been stored, like getCmsPreferences.
    return getJson("cloudCmsPreferences", CloudCmsPreferences.class);
  }

  public void setCloudCmsPreferences(CloudCmsPreferences preferences) {
    putJson("cloudCmsPreferences", preferences);
  }

  /** The CoreMedia content server: the CMS URL of the chosen environment. */
  public String getCoreMediaCmsEnvironment() {
    return getCmsUrl();
  }

  public String getCoreMediaCmsEnvironmentPreviewDate() {
    // Null until a preview date has been stored.
    return getString("coreMediaCmsEnvironmentPreviewDate", null);
  }

  public void setCoreMediaCmsEnvironmentPreviewDate(String date) {
    putString("coreMediaCmsEnvironmentPreviewDate", date);
  }

  /** "external" (the live configuration decides), "uacapi" or "constructor". */
  public String getConstructorSearchEnvironment() {
    // Any other stored string is returned exactly as stored.
    return getString("constructorSearchEnvironment", "external");
  }

  public void setConstructorSearchEnvironment(String environment) {
    putString("constructorSearchEnvironment", environment);
  }

  public String getConstructorBrowseEnvironment() {
    // Defaults to external, like the search setting above.
    return getString("constructorBrowseEnvironment", "external");
  }

  public void setConstructorBrowseEnvironment(String environment) {
    putString("constructorBrowseEnvironment", environment);
  }

  public SFMCEnvironment getSfmcEnvironmentOverride() {
    String name = getString("sfmcEnvironmentOverride", null);
    // Null when absent; a stored name that no constant has makes valueOf throw.
    return name == null ? null : SFMCEnvironment.valueOf(name);
  }

  public void setSfmcEnvironmentOverride(SFMCEnvironment environment) {
    // Passing null removes the key, which clears the override.
    putString("sfmcEnvironmentOverride", environment == null ? null : environment.name());
  }

  public int getUiMode() {
    // Defaults to following the system's night mode.
    return getInt("uiMode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
  }

  public void setUiMode(int uiMode) {
    putInt("uiMode", uiMode);
  }

  public boolean isReleaseDebugMode() {
    // Defaults to false; ShopApplication reads it once, when it plants the crash reporting tree at
    // start-up.
    return getBoolean("releaseDebugMode", false);
  }

  public void setReleaseDebugMode(boolean releaseDebugMode) {
    putBoolean("releaseDebugMode", releaseDebugMode);
  }

  public boolean getPersonalizationPreference() {
    // Defaults to false until the user chooses.
    return getBoolean("personalizationPreference", false);
  }

  public void setPersonalizationPreference(boolean personalization) {
    putBoolean("personalizationPreference", personalization);
  }

  // What the start-up job has cached during this run

  public boolean isAllGridsRefreshed() {
    // Kept only in memory: false at every process start until it is set during this run.
    return allGridsRefreshed;
  }

  public void setAllGridsRefreshed(boolean refreshed) {
    allGridsRefreshed = refreshed;
  }

  public boolean isBrowseCategoryNavigationRefreshed() {
    return browseCategoryNavigationRefreshed;
  }

  public void setBrowseCategoryNavigationRefreshed(boolean refreshed) {
    browseCategoryNavigationRefreshed = refreshed;
  }

  public boolean isButtonStylesRefreshed() {
    return buttonStylesRefreshed;
  }

  public void setButtonStylesRefreshed(boolean refreshed) {
    buttonStylesRefreshed = refreshed;
  }

  public boolean isDefaultGridRefreshed() {
    return defaultGridRefreshed;
  }

  public void setDefaultGridRefreshed(boolean refreshed) {
    defaultGridRefreshed = refreshed;
  }

  public boolean isForYouCardsRefreshed() {
    return forYouCardsRefreshed;
  }

  public void setForYouCardsRefreshed(boolean refreshed) {
    forYouCardsRefreshed = refreshed;
  }

  public boolean isIdentityUserRefreshed() {
    return identityUserRefreshed;
  }

  public void setIdentityUserRefreshed(boolean refreshed) {
    identityUserRefreshed = refreshed;
  }

  public boolean isOnboardingPreferencesRefreshed() {
    return onboardingPreferencesRefreshed;
  }

  public void setOnboardingPreferencesRefreshed(boolean refreshed) {
    onboardingPreferencesRefreshed = refreshed;
  }

  public boolean isSettingsPreferencesRefreshed() {
    return settingsPreferencesRefreshed;
  }

  public void setSettingsPreferencesRefreshed(boolean refreshed) {
    settingsPreferencesRefreshed = refreshed;
  }

  public boolean isTextStylesRefreshed() {
    return textStylesRefreshed;
  }

  public void setTextStylesRefreshed(boolean refreshed) {
    textStylesRefreshed = refreshed;
  }

  public boolean isSocialPostsRefreshed() {
    return socialPostsRefreshed;
  }

  public void setSocialPostsRefreshed(boolean refreshed) {
    socialPostsRefreshed = refreshed;
  }

  public boolean isUacapiAuthTokenValidated() {
    // Also kept in memory, so every new process starts with the token not validated.
    return uacapiAuthTokenValidated;
  }

  public void setUacapiAuthTokenValidated(boolean validated) {
    uacapiAuthTokenValidated = validated;
  }

  public String getDefaultGridId() {
    // Unlike the refreshed flags, the grid id itself is persisted and survives restarts.
    return getString("defaultGridId", null);
  }

  public void setDefaultGridId(String gridId) {
    putString("defaultGridId", gridId);
  }

  // Launches

  public int getAppLaunchCount() {
    // Starts at 0; callers keep the count, and nothing in this class increments it.
    return getInt("appLaunchCount", 0);
  }

  public void setAppLaunchCount(int count) {
    putInt("appLaunchCount", count);
  }

  public int getPushNotifAppLaunchCount() {
    // Counts separately from appLaunchCount and also starts at 0.
    return getInt("pushNotifAppLaunchCount", 0);
  }

  public void setPushNotifAppLaunchCount(int count) {
    putInt("pushNotifAppLaunchCount", count);
  }

  public Date getCurrentAppLaunchTime() {
    return getDate("currentAppLaunchTime");
  }

  public void setCurrentAppLaunchTime(Date time) {
    // Shifts the current time into previous before storing; for example, launches at 1000 and then
    // 2000 leave previous at 1000 and current at 2000, and on the first launch previous gets 0,
    // since no current time was stored.
    putDate("previousAppLaunchTime", getCurrentAppLaunchTime());
    putDate("currentAppLaunchTime", time);
  }

  /** The start of the launch before this one; time 0 when there was none. */
  public Date getPreviousAppLaunchTime() {
    return getDate("previousAppLaunchTime");
  }

  public long getLastFYFLaunched() {
    // Stored as raw epoch milliseconds through putLong rather than as a Date.
    return getLong("lastFYFLaunched", 0L);
  }

  public void setLastFYFLaunched(long time) {
    putLong("lastFYFLaunched", time);
  }

  // Onboarding and prompts

  public boolean getOnboardingVideoWatched() {
    // false until the video has been marked watched.
    return getBoolean("onboardingVideoWatched", false);
  }

  public void setOnboardingVideoWatched(boolean watched) {
    putBoolean("onboardingVideoWatched", watched);
  }

  public boolean isReOnboardingInProgress() {
    // resetOnboardingState removes this key, which brings it back to false.
    return getBoolean("reOnboardingInProgress", false);
  }

  public boolean getPreferencesMigrated() {
    return getBoolean("preferencesMigrated", false);
  }

  public boolean getPreferencesModified() {
    // Defaults to false.
    return getBoolean("preferencesModified", false);
  }

  public void setPreferencesModified(boolean modified) {
    putBoolean("preferencesModified", modified);
  }

  public boolean getReloadForYouFeed() {
    // Defaults to false.
    return getBoolean("reloadForYouFeed", false);
  }

  public void setReloadForYouFeed(boolean reload) {
    putBoolean("reloadForYouFeed", reload);
  }

  public boolean getOnboardingPreferencesUpdateFailure() {
    // resetOnboardingState keeps this flag while it clears the matching alert-displayed flag.
    return getBoolean("onboardingPreferencesUpdateFailure", false);
  }

  public boolean getOnboardingPrefUpdateFailureAlertDisplayed() {
    return getBoolean("onboardingPrefUpdateFailureAlertDisplayed", false);
  }

  public void setOnboardingPrefUpdateFailureAlertDisplayed(boolean displayed) {
    putBoolean("onboardingPrefUpdateFailureAlertDisplayed", displayed);
  }

  public List<String> getSelectedUserPreferenceOptions() {
    // Stored as a JSON array; a missing key gives a new empty list, never null, and changes to the
    // list are not stored until setSelectedUserPreferenceOptions is called.
    List<String> options = getJson("selectedUserPreferenceOptions",
        new ShopPreferenceManagerSelectedUserPreferenceOptionsClosure().getType());
    return options == null ? new ArrayList<>() : options;
  }

  public void setSelectedUserPreferenceOptions(List<String> options) {
    // Replaces the whole stored list.
    putJson("selectedUserPreferenceOptions", options);
  }

  public int getReonboardingPromptDisplayCount() {
    // Starts at 0.
    return getInt("reonboardingPromptDisplayCount", 0);
  }

  public void setReonboardingPromptDisplayCount(int count) {
    putInt("reonboardingPromptDisplayCount", count);
  }

  public void incrementReonboardingPromptDisplayCount() {
    // Reads from storage and writes back; for example, a count of 2 becomes 3.
    setReonboardingPromptDisplayCount(getReonboardingPromptDisplayCount() + 1);
  }

  public int getPushNotifPromptDisplayCount() {
    return getInt("pushNotifPromptDisplayCount", 0);
  }

  public void setPushNotifPromptDisplayCount(int count) {
    putInt("pushNotifPromptDisplayCount", count);
  }

  public void incrementPushNotifPromptDisplayCount() {
    // Example: a count of 0 becomes 1.
    setPushNotifPromptDisplayCount(getPushNotifPromptDisplayCount() + 1);
  }

  public int getLocationPromptDisplayCount() {
    // Starts at 0.
    return getInt("locationPromptDisplayCount", 0);
  }

  public void setLocationPromptDisplayCount(int count) {
    putInt("locationPromptDisplayCount", count);
  }

  public int getSavedItemsPromptDisplayCount() {
    // Starts at 0.
    return getInt("savedItemsPromptDisplayCount", 0);
  }

  public void setSavedItemsPromptDisplayCount(int count) {
    putInt("savedItemsPromptDisplayCount", count);
  }

  /** Whether the saved-items prompt is still to be shown on a product page. */
  public boolean getSavedItemsPromptDisplay() {
    // Defaults to true, so the prompt stays due until set to false; resetOnboardingState removes
    // the key, which brings it back to true.
    return getBoolean("savedItemsPromptDisplay", true);
  }

  public void setSavedItemsPromptDisplay(boolean display) {
    putBoolean("savedItemsPromptDisplay", display);
  }

  public int getOnboardingPromptIteration() {
    // Starts at 0.
    return getInt("onboardingPromptIteration", 0);
  }

  public void setOnboardingPromptIteration(int iteration) {
    putInt("onboardingPromptIteration", iteration);
  }

  public void incrementOnboardingPromptIteration() {
    // Example: iteration 1 becomes 2.
    setOnboardingPromptIteration(getOnboardingPromptIteration() + 1);
  }

  public int getPushNotifPromptIteration() {
    return getInt("pushNotifPromptIteration", 0);
  }

  public void setPushNotifPromptIteration(int iteration) {
    putInt("pushNotifPromptIteration", iteration);
  }

  public void incrementPushNotifPromptIteration() {
    // Example: iteration 0 becomes 1.
    setPushNotifPromptIteration(getPushNotifPromptIteration() + 1);
  }

  public int getLocationPromptIteration() {
    // Starts at 0.
    return getInt("locationPromptIteration", 0);
  }

  public void setLocationPromptIteration(int iteration) {
    putInt("locationPromptIteration", iteration);
  }

  public int getRepromptCycleCount() {
    // Starts at 0.
    return getInt("repromptCycleCount", 0);
  }

  public void setRepromptCycleCount(int count) {
    putInt("repromptCycleCount", count);
  }

  public Date getRepromptCycleDate() {
    // Epoch 0 while nothing is stored.
    return getDate("repromptCycleDate");
  }

  public int getRepromptShownAppLaunchCount() {
    // Starts at 0.
    return getInt("repromptShownAppLaunchCount", 0);
  }

  public void setRepromptShownAppLaunchCount(int count) {
    putInt("repromptShownAppLaunchCount", count);
  }

  public void setRemindMeLaterReOnboardingTimeStamp(Date time) {
    // Any non-zero stored time makes mustSkipReOnboardingCheck return true.
    putDate("remindMeLaterReOnboardingTimeStamp", time);
  }

  public void setRemindMeLaterPushNotifPromptTime(Date time) {
    // Any non-zero stored time makes mustSkipPushNotifPromptCheck return true.
    putDate("remindMeLaterPushNotifPromptTime", time);
  }

  /** The user chose "remind me later" on the re-onboarding prompt. */
  public boolean mustSkipReOnboardingCheck() {
    // A missing key reads as Date(0); any other stored time, however long ago, means skip.
    return getDate("remindMeLaterReOnboardingTimeStamp").getTime() != 0L;
  }

  /** The user chose "remind me later" on the push notification prompt. */
  public boolean mustSkipPushNotifPromptCheck() {
    // resetOnboardingState removes the key, which ends the skip.
    return getDate("remindMeLaterPushNotifPromptTime").getTime() != 0L;
  }

  /** The re-onboarding check runs once a launch. */
  public boolean hasReOnboardingCheckBeenExecuted() {
    // Kept only in memory, so it is false again after a process restart.
    return reOnboardingCheckExecuted;
  }

  public void setReOnboardingCheckExecuted(boolean executed) {
    reOnboardingCheckExecuted = executed;
  }

  /** The push notification prompt check runs once a launch. */
  public boolean hasPushNotifPromptCheckBeenExecuted() {
    // Also kept only in memory and reset by resetOnboardingState.
    return pushNotifPromptCheckExecuted;
  }

  public void setPushNotifPromptCheckExecuted(boolean executed) {
    pushNotifPromptCheckExecuted = executed;
  }

  /** Back to a first run: the onboarding video and the prompts are shown again. */
  public void resetOnboardingState() {
    // All keys go through one editor and one apply, so they are removed together; keys not listed,
    // such as onboardingPreferencesUpdateFailure and preferencesModified, keep their values.
    remove("onboardingVideoWatched", "reOnboardingInProgress", "reonboardingPromptDisplayCount",
        "pushNotifPromptDisplayCount", "locationPromptDisplayCount", "savedItemsPromptDisplayCount",
        "savedItemsPromptDisplay", "onboardingPromptIteration", "pushNotifPromptIteration",
        "locationPromptIteration", "repromptShownAppLaunchCount", "remindMeLaterReOnboardingTimeStamp",
        "remindMeLaterPushNotifPromptTime", "onboardingPrefUpdateFailureAlertDisplayed");
    // The two in-memory checks are reset too, so both may run again in this same run.
    reOnboardingCheckExecuted = false;
    pushNotifPromptCheckExecuted = false;
  }

  public boolean getPromptForAppReviewDisplayed() {
    return getBoolean("promptForAppReviewDisplayed", false);
  }

  public void setPromptForAppReviewDisplayed() {
    // Takes no argument, so it can only mark the prompt as displayed.
    putBoolean("promptForAppReviewDisplayed", true);
  }

  public long getGlobalMessageDismissedTime() {
    // 0 when the message has never been dismissed.
    return getLong("globalMessageDismissedTime", 0L);
  }

  public void setGlobalMessageDismissedTime(long time) {
    putLong("globalMessageDismissedTime", time);
  }

  public void clearGlobalMessageDismissedTime() {
    // Removing the key brings the dismissed time back to 0.
    remove("globalMessageDismissedTime");
  }

  public void clearPreviousAppUpdateAnnouncementUpdateTime() {
    remove("previousAppUpdateAnnouncementUpdateTime");
  }

  public void clearPreviousAppUpdateVersionUpdateTime() {
    remove("previousAppUpdateVersionUpdateTime");
  }

  // Adobe Target tests and their overrides from the developer tools

  public boolean displayStickyAddToBagOnPdp() {
    // Defaults to false.
    return getBoolean("displayStickyAddToBagOnPdp", false);
  }

  public void setDisplayStickyAddToBagOnPdp(boolean display) {
    putBoolean("displayStickyAddToBagOnPdp", display);
  }

  public boolean displayRecZonesOnCategories() {
    // Defaults to false.
    return getBoolean("displayRecZonesOnCategories", false);
  }

  public boolean hideBrowseMerchZones() {
    // Defaults to false, so merchandising zones show.
    return getBoolean("hideBrowseMerchZones", false);
  }

  public void setHideBrowseMerchZones(boolean hide) {
    putBoolean("hideBrowseMerchZones", hide);
  }

  public String getForYouRedesignTestGroup() {
    // Null until a group has been stored.
    return getString("forYouRedesignTestGroup", null);
  }

  public void setForYouRedesignTestGroup(String group) {
    putString("forYouRedesignTestGroup", group);
  }

  public boolean getCategoriesRecZonesOverrideSaved() {
    // Defaults to false.
    return getBoolean("categoriesRecZonesOverrideSaved", false);
  }

  public void setCategoriesRecZonesOverrideSaved(boolean saved) {
    putBoolean("categoriesRecZonesOverrideSaved", saved);
  }

  /** "display_setting", "hide_setting" or "adobe_setting". */
  public String getCategoriesRecZonesOverrideValue() {
    return getString("categoriesRecZonesOverrideValue", null);
  }

  public void setCategoriesRecZonesOverrideValue(String value) {
    putString("categoriesRecZonesOverrideValue", value);
  }

  public boolean getStickyATBOnPdpsOverrideSaved() {
    // Defaults to false.
    return getBoolean("stickyATBOnPdpsOverrideSaved", false);
  }

  public void setStickyATBOnPdpsOverrideSaved(boolean saved) {
    putBoolean("stickyATBOnPdpsOverrideSaved", saved);
  }

  public String getStickyATBOnPdpsOverrideValue() {
    // Null until an override value has been stored.
    return getString("stickyATBOnPdpsOverrideValue", null);
  }

  public void setStickyATBOnPdpsOverrideValue(String value) {
    putString("stickyATBOnPdpsOverrideValue", value);
  }

  // Promo codes, bag and checkout

  public String getAutoApplyPromoCode() {
    // Null when no code is stored.
    return getString("autoApplyPromoCode", null);
  }

  public void setAutoApplyPromoCode(String promoCode) {
    putString("autoApplyPromoCode", promoCode);
  }

  public boolean getAutoApplyPromoCodeBannerShown() {
    // Defaults to false.
    return getBoolean("autoApplyPromoCodeBannerShown", false);
  }

  public void setAutoApplyPromoCodeBannerShown(boolean shown) {
    putBoolean("autoApplyPromoCodeBannerShown", shown);
  }

  public String getAutoApplyPromoCodeErrorMsg() {
    // Null when no error message is stored.
    return getString("autoApplyPromoCodeErrorMsg", null);
  }

  public void setAutoApplyPromoCodeErrorMsg(String message) {
    putString("autoApplyPromoCodeErrorMsg", message);
  }

  /** The user removed the auto-applied code during this run. */
  public boolean wasAutoPromoCodeRemovedInSession() {
    // Kept only in memory.
    return autoPromoCodeRemovedInSession;
  }

  public void setAutoPromoCodeRemovedInSession() {
    // Can only set the flag to true; it stays true until the process ends.
    autoPromoCodeRemovedInSession = true;
  }

  public String getCampaignIdFromLink() {
    // Null when no campaign id is stored.
    return getString("campaignIdFromLink", null);
  }

  public String getCurrentSingleUseAutoPromoCode() {
    // Null when no code is stored; clearCurrentSingleUseAutoPromoCode removes it.
    return getString("currentSingleUseAutoPromoCode", null);
  }

  public void setCurrentSingleUseAutoPromoCode(String promoCode) {
    putString("currentSingleUseAutoPromoCode", promoCode);
  }

  public void clearCurrentSingleUseAutoPromoCode() {
    remove("currentSingleUseAutoPromoCode");
  }

  public Set<String> getCurrentSingleUseAutoPromoCodes() {
    // Copied into a new LinkedHashSet because the set SharedPreferences returns must not be
    // modified; callers may change the copy freely, and a missing key gives an empty set.
    return new LinkedHashSet<>(sharedPreferences.getStringSet(PREFIX + "currentSingleUseAutoPromoCodes", Collections.emptySet()));
  }

  public void setCurrentSingleUseAutoPromoCodes(Set<String> promoCodes) {
    // Stored as a string set, not as JSON, so the order of the codes is not guaranteed to survive.
    sharedPreferences.edit().putStringSet(PREFIX + "currentSingleUseAutoPromoCodes", promoCodes).apply();
  }

  /** When the bag was last fetched from the server; time 0 forces the next fetch. */
  public Date getCartRefreshDate() {
    return getDate("cartRefreshDate");
  }

  public void setCartRefreshDate() {
    // Always stamps the current time; there is no way to store a different one.
    putDate("cartRefreshDate", new Date());
  }

  public void forceResetCartRefreshDate() {
    // Removing the key makes getCartRefreshDate return time 0.
    remove("cartRefreshDate");
  }

  public boolean getForceBillingAddressUnselected() {
    // Defaults to false.
    return getBoolean("forceBillingAddressUnselected", false);
  }

  public void setForceBillingAddressUnselected(boolean unselected) {
    putBoolean("forceBillingAddressUnselected", unselected);
  }

  public boolean getNavigateToBrowseTab() {
    // Defaults to false.
    return getBoolean("navigateToBrowseTab", false);
  }

  public void setNavigateToBrowseTab(boolean navigate) {
    putBoolean("navigateToBrowseTab", navigate);
  }

  // User

  public String getUserType() {
    // Null when no user type is stored.
    return getString("userType", null);
  }

  public void setUserType(String userType) {
    putString("userType", userType);
  }

  public List<String> getCustomerIds() {
    List<String> ids = getJson("customerIds", new ShopPreferenceManagerCustomerIdsClosure().getType());
    // A missing key gives a new empty list, never null.
    return ids == null ? new ArrayList<>() : ids;
  }

  public void setCustomerIds(List<String> customerIds) {
    putJson("customerIds", customerIds);
  }

  public CampaignOptInPreferences getCampaignOptInPreferences() {
    // Null when absent, unlike the list getters here.
    return getJson("campaignOptInPreferences", CampaignOptInPreferences.class);
  }

  public Set<UserSelectedSizePreference> getGuestSizePreferenceSelections() {
    Set<UserSelectedSizePreference> selections = getJson("guestSizePreferenceSelections",
        new ShopPreferenceManagerGuestSizePreferenceSelectionsClosure1x1x1().getType());
    // A missing key gives an empty LinkedHashSet, never null.
    return selections == null ? new LinkedHashSet<>() : selections;
  }

  public void setGuestSizePreferenceSelections(Set<UserSelectedSizePreference> selections) {
    putJson("guestSizePreferenceSelections", selections);
  }

  /** Recent search terms, newest first. */
  public Set<String> getRecentSearchTerms() {
    List<String> terms = getJson("recentSearchTerms", new ShopPreferenceManagerSelectedUserPreferenceOptionsClosure().getType());
    // Stored as a JSON list so the order is kept; reading it back into a LinkedHashSet keeps that
    // order and drops duplicates.
    return terms == null ? new LinkedHashSet<>() : new LinkedHashSet<>(terms);
  }

  public void setRecentSearchTerms(Set<String> terms) {
    // Converted to a list in the set's iteration order, which is the order getRecentSearchTerms
    // gives back.
    putJson("recentSearchTerms", new ArrayList<>(terms));
  }

  public ShopSearchPreferences getShopSearchPreferences() {
    ShopSearchPreferences preferences = getJson("shopSearchPreferences", ShopSearchPreferences.class);
    // A fresh ShopSearchPreferences when absent, never null.
    return preferences == null ? new ShopSearchPreferences() : preferences;
  }

  public void setPersonalizationPreferences(ShopSearchPreferences preferences) {
    // Writes the same key that getShopSearchPreferences reads.
    putJson("shopSearchPreferences", preferences);
  }

  // Marketing cloud and push

  public String getSalesForceMarketCloudDeviceId() {
    // Null when no device id is stored.
    return getString("salesForceMarketCloudDeviceId", null);
  }

  public String getAppTag() {
    return getString("appTag", null);
  }

  public boolean isSfmcAppTagUploaded() {
    // Defaults to false.
    return getBoolean("sfmcAppTagUploaded", false);
  }

  public void setSfmcAppTagUploaded(boolean uploaded) {
    putBoolean("sfmcAppTagUploaded", uploaded);
  }

  public boolean isSfmcContactRegistered() {
    // Defaults to false.
    return getBoolean("sfmcContactRegistered", false);
  }

  public void setSfmcContactRegistered(boolean registered) {
    putBoolean("sfmcContactRegistered", registered);
  }

  public boolean hasPushNotifSettingsSyncedOnLaunch() {
    // Defaults to false.
    return getBoolean("pushNotifSettingsSyncedOnLaunch", false);
  }

  public void setPushNotifSettingsSyncedOnLaunch(boolean synced) {
    putBoolean("pushNotifSettingsSyncedOnLaunch", synced);
  }

  public void setGcmToken(String token) {
    putString("gcmToken", token);
  }

  // Storage

  private String getString(String key, String defaultValue) {
    // Every helper adds PREFIX, so callers pass bare key names.
    return sharedPreferences.getString(PREFIX + key, defaultValue);
  }

  private void putString(String key, String value) {
    // apply changes the in-memory value at once and writes to disk in the background, without
    // reporting a failed write.
    sharedPreferences.edit().putString(PREFIX + key, value).apply();
  }

  private boolean getBoolean(String key, boolean defaultValue) {
    return sharedPreferences.getBoolean(PREFIX + key, defaultValue);
  }

  private void putBoolean(String key, boolean value) {
    sharedPreferences.edit().putBoolean(PREFIX + key, value).apply();
  }

  private int getInt(String key, int defaultValue) {
    return sharedPreferences.getInt(PREFIX + key, defaultValue);
  }

  private void putInt(String key, int value) {
    sharedPreferences.edit().putInt(PREFIX + key, value).apply();
  }

  private long getLong(String key, long defaultValue) {
    return sharedPreferences.getLong(PREFIX + key, defaultValue);
  }

  private void putLong(String key, long value) {
    sharedPreferences.edit().putLong(PREFIX + key, value).apply();
  }

  private Date getDate(String key) {
    // A missing key gives Date(0), the unset marker that the skip checks compare against.
    return new Date(getLong(key, 0L));
  }

  private void putDate(String key, Date date) {
    // Stored as epoch milliseconds.
    putLong(key, date.getTime());
  }

  private <T> T getJson(String key, Type type) {
    String json = getString(key, null);
    // Null when absent; malformed JSON makes Gson throw JsonSyntaxException.
    return json == null ? null : gson.getValue().fromJson(json, type);
  }

  private void putJson(String key, Object value) {
    // A null value reaches putString as null, which SharedPreferences treats as removing the key.
    putString(key, value == null ? null : gson.getValue().toJson(value));
  }

  private void remove(String... keys) {
    // All removals share one editor, so they are applied in a single commit.
    SharedPreferences.Editor editor = sharedPreferences.edit();
    for (String key : keys) {
      editor.remove(PREFIX + key);
    }
    editor.apply();
  }
}
