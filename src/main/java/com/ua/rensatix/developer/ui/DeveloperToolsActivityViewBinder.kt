package com.ua.rensatix.developer.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.paypal.pyplcheckout.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourRadioButton
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.rensatix.common.ui.view.UrlEditText
import com.ua.rensatix.misc.ui.DevToolsCountEditText

/**
 * Binds every annotated view field and click handler of DeveloperToolsActivity against its
 * inflated layout. Each field named here must exist on the activity with a type that castView can
 * produce, or binding fails at runtime.
 */
@Suppress("ClassName")
class `DeveloperToolsActivity$$ViewBinder`<T : DeveloperToolsActivity?> : ButterKnife.ViewBinder<T> {

    /**
     * Runs once per layout inflation. Every lookup uses findRequiredView, so a layout missing any
     * of these ids throws during bind rather than leaving a null field behind.
     */
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        // The quoted description only feeds the error message when the view is missing or has the
        // wrong type; it does not affect which view is found.
        target!!.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'")
        // The resource id is spelled "enviroment" in the layout, so renaming the field alone is
        // fine but the id string must stay as the layout declares it.
        target!!.environmentRadioGroup = finder.castView(finder.findRequiredView(source, R.id.enviroment_radio_group, "field 'environmentRadioGroup'"), R.id.enviroment_radio_group, "field 'environmentRadioGroup'")
        target!!.prodEnvironmentRadio = finder.castView(finder.findRequiredView(source, R.id.enviroment_production_radio, "field 'prodEnvironmentRadio'"), R.id.enviroment_production_radio, "field 'prodEnvironmentRadio'")
        target!!.stagEnvironmentRadio = finder.castView(finder.findRequiredView(source, R.id.enviroment_staging_radio, "field 'stagEnvironmentRadio'"), R.id.enviroment_staging_radio, "field 'stagEnvironmentRadio'")
        target!!.integEnvironmentRadio = finder.castView(finder.findRequiredView(source, R.id.enviroment_integration_radio, "field 'integEnvironmentRadio'"), R.id.enviroment_integration_radio, "field 'integEnvironmentRadio'")
        target!!.loadTestEnvironmentRadio = finder.castView(finder.findRequiredView(source, R.id.enviroment_load_test_radio, "field 'loadTestEnvironmentRadio'"), R.id.enviroment_load_test_radio, "field 'loadTestEnvironmentRadio'")
        target!!.otherEnvironmentRadio = finder.castView(finder.findRequiredView(source, R.id.enviroment_other_radio, "field 'otherEnvironmentRadio'"), R.id.enviroment_other_radio, "field 'otherEnvironmentRadio'")
        target!!.cmsEnvironmentHeader = finder.castView(finder.findRequiredView(source, R.id.cms_environment_header, "field 'cmsEnvironmentHeader'"), R.id.cms_environment_header, "field 'cmsEnvironmentHeader'")
        target!!.cmsEnvironmentRadioGroup = finder.castView(finder.findRequiredView(source, R.id.cms_enviroment_radio_group, "field 'cmsEnvironmentRadioGroup'"), R.id.cms_enviroment_radio_group, "field 'cmsEnvironmentRadioGroup'")
        target!!.prodCmsEnvironmentRadio = finder.castView(finder.findRequiredView(source, R.id.cms_enviroment_production_radio, "field 'prodCmsEnvironmentRadio'"), R.id.cms_enviroment_production_radio, "field 'prodCmsEnvironmentRadio'")
        target!!.stagCmsEnvironmentRadio = finder.castView(finder.findRequiredView(source, R.id.cms_enviroment_staging_radio, "field 'stagCmsEnvironmentRadio'"), R.id.cms_enviroment_staging_radio, "field 'stagCmsEnvironmentRadio'")
        target!!.otherCmsEnvironmentRadio = finder.castView(finder.findRequiredView(source, R.id.cms_enviroment_other_radio, "field 'otherCmsEnvironmentRadio'"), R.id.cms_enviroment_other_radio, "field 'otherCmsEnvironmentRadio'")
        target!!.environmentOtherUrlEditText = finder.castView(finder.findRequiredView(source, R.id.enviroment_other_edidtext, "field 'environmentOtherUrlEditText'"), R.id.enviroment_other_edidtext, "field 'environmentOtherUrlEditText'")
        target!!.sandboxUrl = finder.castView(finder.findRequiredView(source, R.id.enviroment_sandbox_url, "field 'sandboxUrl'"), R.id.enviroment_sandbox_url, "field 'sandboxUrl'")
        target!!.cmsBatch = finder.castView(finder.findRequiredView(source, R.id.cms_batch, "field 'cmsBatch'"), R.id.cms_batch, "field 'cmsBatch'")
        // Divider and section-title fields are stored as plain View with no cast, so the layout
        // may use any view type for them.
        target!!.cmsEnvDivider = finder.findRequiredView(source, R.id.cms_environment_divider, "field 'cmsEnvDivider'")
        target!!.adobeTargetSettings = finder.castView(finder.findRequiredView(source, R.id.dev_tools_adobe_target, "field 'adobeTargetSettings'"), R.id.dev_tools_adobe_target, "field 'adobeTargetSettings'")
        target!!.uiModeRadioGroup = finder.castView(finder.findRequiredView(source, R.id.ui_mode_radio_group, "field 'uiModeRadioGroup'"), R.id.ui_mode_radio_group, "field 'uiModeRadioGroup'")
        target!!.systemUiModeRadio = finder.castView(finder.findRequiredView(source, R.id.system_ui_mode_radio, "field 'systemUiModeRadio'"), R.id.system_ui_mode_radio, "field 'systemUiModeRadio'")
        target!!.lightUiModeRadio = finder.castView(finder.findRequiredView(source, R.id.light_ui_mode_radio, "field 'lightUiModeRadio'"), R.id.light_ui_mode_radio, "field 'lightUiModeRadio'")
        target!!.darkUiModeRadio = finder.castView(finder.findRequiredView(source, R.id.dark_ui_mode_radio, "field 'darkUiModeRadio'"), R.id.dark_ui_mode_radio, "field 'darkUiModeRadio'")
        target!!.personalizationSwitch = finder.castView(finder.findRequiredView(source, R.id.dev_tools_personalization_switch, "field 'personalizationSwitch'"), R.id.dev_tools_personalization_switch, "field 'personalizationSwitch'")
        // This view serves both a field and a click method, so it is looked up once and reused for
        // both the cast and the listener.
        var view: View = finder.findRequiredView(source, R.id.social_shopping_grid, "field 'socialShoppingGrid' and method 'displaySocialShoppingGrid'")
        target!!.socialShoppingGrid = finder.castView(view, R.id.social_shopping_grid, "field 'socialShoppingGrid'")
        // DebouncingOnClickListener ignores a second click arriving before the first has been
        // handled, so rapid taps do not call the handler twice.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                // The listener captures target, so it keeps the activity reachable for as long as
                // the view holds the listener; unbind does not remove listeners.
                target!!.displaySocialShoppingGrid()
            }
        })
        target!!.pushNotifDataLayout = finder.castView(finder.findRequiredView(source, R.id.push_notif_data_layout, "field 'pushNotifDataLayout'"), R.id.push_notif_data_layout, "field 'pushNotifDataLayout'")
        target!!.pushNotifDeviceId = finder.castView(finder.findRequiredView(source, R.id.push_notif_device_id, "field 'pushNotifDeviceId'"), R.id.push_notif_device_id, "field 'pushNotifDeviceId'")
        target!!.copyChannelId = finder.castView(finder.findRequiredView(source, R.id.push_notif_copy_channel_id, "field 'copyChannelId'"), R.id.push_notif_copy_channel_id, "field 'copyChannelId'")
        target!!.sfmcTagsLayout = finder.castView(finder.findRequiredView(source, R.id.push_notif_tags_layout, "field 'sfmcTagsLayout'"), R.id.push_notif_tags_layout, "field 'sfmcTagsLayout'")
        target!!.sfmcTagsCopyTextView = finder.castView(finder.findRequiredView(source, R.id.push_notif_copy_tags, "field 'sfmcTagsCopyTextView'"), R.id.push_notif_copy_tags, "field 'sfmcTagsCopyTextView'")
        // The shared local view is reassigned for each field that also has a click method; each
        // listener is attached before the next reassignment, so every listener goes to its own
        // view.
        view = finder.findRequiredView(source, R.id.browse_merch_zones_toggle, "field 'browseMerchZonesToggle' and method 'toggleBrowseMerchZones'")
        target!!.browseMerchZonesToggle = finder.castView(view, R.id.browse_merch_zones_toggle, "field 'browseMerchZonesToggle'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target!!.toggleBrowseMerchZones()
            }
        })
        target!!.reOnboardingDivider = finder.findRequiredView(source, R.id.reonboarding_divider, "field 'reOnboardingDivider'")
        target!!.reOnbordingPromptSectionTitle = finder.findRequiredView(source, R.id.reonboarding_prompt_section_title, "field 'reOnbordingPromptSectionTitle'")
        view = finder.findRequiredView(source, R.id.set_last_launch_to_t_minus_90days, "field 'setLastLaunchToTMinus90Days' and method 'setupLastLaunchTimeMinus90'")
        target!!.setLastLaunchToTMinus90Days = finder.castView(view, R.id.set_last_launch_to_t_minus_90days, "field 'setLastLaunchToTMinus90Days'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target!!.setupLastLaunchTimeMinus90()
            }
        })
        target!!.reonboardingPromptCount = finder.castView(finder.findRequiredView(source, R.id.reonboarding_prompt_display_count, "field 'reonboardingPromptCount'"), R.id.reonboarding_prompt_display_count, "field 'reonboardingPromptCount'")
        target!!.reonboardingAppFreshLaunchCount = finder.castView(finder.findRequiredView(source, R.id.reonboarding_fresh_app_launch_count, "field 'reonboardingAppFreshLaunchCount'"), R.id.reonboarding_fresh_app_launch_count, "field 'reonboardingAppFreshLaunchCount'")
        target!!.pushNotifDivider = finder.findRequiredView(source, R.id.push_notif_prompt_divider, "field 'pushNotifDivider'")
        target!!.pushNotifPromptSectionTitle = finder.findRequiredView(source, R.id.push_notif_prompt_section_title, "field 'pushNotifPromptSectionTitle'")
        view = finder.findRequiredView(source, R.id.set_last_launch_to_t_minus_60days, "field 'setLastLaunchToTMinus60Days' and method 'setupLastLaunchTimeMinus60'")
        target!!.setLastLaunchToTMinus60Days = finder.castView(view, R.id.set_last_launch_to_t_minus_60days, "field 'setLastLaunchToTMinus60Days'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target!!.setupLastLaunchTimeMinus60()
            }
        })
        target!!.pushNotifPromptCount = finder.castView(finder.findRequiredView(source, R.id.push_notif_prompt_display_count, "field 'pushNotifPromptCount'"), R.id.push_notif_prompt_display_count, "field 'pushNotifPromptCount'")
        target!!.pushNotifAppFreshLaunchCount = finder.castView(finder.findRequiredView(source, R.id.push_notif_fresh_app_launch_count, "field 'pushNotifAppFreshLaunchCount'"), R.id.push_notif_fresh_app_launch_count, "field 'pushNotifAppFreshLaunchCount'")
        target!!.locationPromptDivider = finder.findRequiredView(source, R.id.location_prompt_divider, "field 'locationPromptDivider'")
        view = finder.findRequiredView(source, R.id.set_last_launch_to_t_minus_31days, "field 'setLastLaunchToTMinus31Days' and method 'setLastLaunchTimeMinus31'")
        target!!.setLastLaunchToTMinus31Days = finder.castView(view, R.id.set_last_launch_to_t_minus_31days, "field 'setLastLaunchToTMinus31Days'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target!!.setLastLaunchTimeMinus31()
            }
        })
        view = finder.findRequiredView(source, R.id.set_last_reprompt_cycle_to_t_minus_90days, "field 'setLastRepromptCycleToTMinus90Days' and method 'setLastRepromptCycleTimeMinus90'")
        target!!.setLastRepromptCycleToTMinus90Days = finder.castView(view, R.id.set_last_reprompt_cycle_to_t_minus_90days, "field 'setLastRepromptCycleToTMinus90Days'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target!!.setLastRepromptCycleTimeMinus90()
            }
        })
        target!!.locationPromptSectionTitle = finder.findRequiredView(source, R.id.location_prompt_section_title, "field 'locationPromptSectionTitle'")
        target!!.locationPromptDisplayCount = finder.castView(finder.findRequiredView(source, R.id.location_prompt_display_count, "field 'locationPromptDisplayCount'"), R.id.location_prompt_display_count, "field 'locationPromptDisplayCount'")
        target!!.favoritesPromptDivider = finder.findRequiredView(source, R.id.favorites_prompt_divider, "field 'favoritesPromptDivider'")
        target!!.favoritesPromptSectionTitle = finder.findRequiredView(source, R.id.favorites_prompt_section_title, "field 'favoritesPromptSectionTitle'")
        target!!.favoritesPromptDisplayCount = finder.castView(finder.findRequiredView(source, R.id.favorites_prompt_display_count, "field 'favoritesPromptDisplayCount'"), R.id.favorites_prompt_display_count, "field 'favoritesPromptDisplayCount'")
        target!!.repromptDivider = finder.findRequiredView(source, R.id.reprompt_divider, "field 'repromptDivider'")
        target!!.repromptSectionTitle = finder.findRequiredView(source, R.id.reprompt_section_title, "field 'repromptSectionTitle'")
        target!!.repromptCycleCount = finder.castView(finder.findRequiredView(source, R.id.reprompt_cycle_count, "field 'repromptCycleCount'"), R.id.reprompt_cycle_count, "field 'repromptCycleCount'")
        target!!.augmentedRealitySection = finder.castView(finder.findRequiredView(source, R.id.augmented_reality_section, "field 'augmentedRealitySection'"), R.id.augmented_reality_section, "field 'augmentedRealitySection'")
        // Views bound only for a click method have no field, so nothing for them is cleared in
        // unbind.
        view = finder.findRequiredView(source, R.id.reset_onboarding_video, "method 'resetOnboardingVideo'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target!!.resetOnboardingVideo()
            }
        })
        view = finder.findRequiredView(source, R.id.trigger_reauth_logout, "method 'triggerReauth'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target!!.triggerReauth()
            }
        })
        view = finder.findRequiredView(source, R.id.launch_shop_ar, "method 'launchArShop'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target!!.launchArShop()
            }
        })
        view = finder.findRequiredView(source, R.id.reset_ar_onboarding, "method 'resetArOnBoarding'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target!!.resetArOnBoarding()
            }
        })
        view = finder.findRequiredView(source, R.id.reset_downloaded_assets, "method 'resetDownloadedAssets'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target!!.resetDownloadedAssets()
            }
        })
    }

    /**
     * Clears every field set in bind so the activity no longer references its views. Fields added
     * to bind must be added here too, and method-only views need no entry.
     */
    override fun unbind(target: T) {

        target!!.toolbar = null
        target!!.environmentRadioGroup = null
        target!!.prodEnvironmentRadio = null
        target!!.stagEnvironmentRadio = null
        target!!.integEnvironmentRadio = null
        target!!.loadTestEnvironmentRadio = null
        target!!.otherEnvironmentRadio = null
        target!!.cmsEnvironmentHeader = null
        target!!.cmsEnvironmentRadioGroup = null
        target!!.prodCmsEnvironmentRadio = null
        target!!.stagCmsEnvironmentRadio = null
        target!!.otherCmsEnvironmentRadio = null
        target!!.environmentOtherUrlEditText = null
        target!!.sandboxUrl = null
        target!!.cmsBatch = null
        target!!.cmsEnvDivider = null
        target!!.adobeTargetSettings = null
        target!!.uiModeRadioGroup = null
        target!!.systemUiModeRadio = null
        target!!.lightUiModeRadio = null
        target!!.darkUiModeRadio = null
        target!!.personalizationSwitch = null
        target!!.socialShoppingGrid = null
        target!!.pushNotifDataLayout = null
        target!!.pushNotifDeviceId = null
        target!!.copyChannelId = null
        target!!.sfmcTagsLayout = null
        target!!.sfmcTagsCopyTextView = null
        target!!.browseMerchZonesToggle = null
        target!!.reOnboardingDivider = null
        target!!.reOnbordingPromptSectionTitle = null
        target!!.setLastLaunchToTMinus90Days = null
        target!!.reonboardingPromptCount = null
        target!!.reonboardingAppFreshLaunchCount = null
        target!!.pushNotifDivider = null
        target!!.pushNotifPromptSectionTitle = null
        target!!.setLastLaunchToTMinus60Days = null
        target!!.pushNotifPromptCount = null
        target!!.pushNotifAppFreshLaunchCount = null
        target!!.locationPromptDivider = null
        target!!.setLastLaunchToTMinus31Days = null
        target!!.setLastRepromptCycleToTMinus90Days = null
        target!!.locationPromptSectionTitle = null
        target!!.locationPromptDisplayCount = null
        target!!.favoritesPromptDivider = null
        target!!.favoritesPromptSectionTitle = null
        target!!.favoritesPromptDisplayCount = null
        target!!.repromptDivider = null
        target!!.repromptSectionTitle = null
        target!!.repromptCycleCount = null
        target!!.augmentedRealitySection = null
    }
}
