package com.ua.rensatix.developer.ui

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.adobe.marketing.mobile.MobileCore
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.databinding.ActivityAdobeSettingsBinding

import javax.inject.Inject

import timber.log.Timber

class AdobeSettingsActivity : AppCompatActivity() {

    @Inject lateinit var preferenceManager: ShopPreferenceManager
    private var binding: ActivityAdobeSettingsBinding? = null
    private lateinit var activityComponent: ActivityComponent
    private val handler = Handler()

    /**
     * Builds the component lazily on first call and reuses it afterwards, so every caller in this
     * activity gets the same instance.
     */
    fun component(): ActivityComponent {
        if (!::activityComponent.isInitialized) {
            activityComponent = DaggerActivityComponent.builder()
                    .shopComponent((application as ShopApplication).component())
                    .build()
        }
        return activityComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAdobeSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding
        // Injection must run before the block below, because preferenceManager is lateinit and is
        // read right away.
        component().inject(this)

        binding?.also {
            setSupportActionBar(it.toolbar)
            with(supportActionBar) {
                this?.setDisplayShowTitleEnabled(false)
                this?.setDisplayHomeAsUpEnabled(true)
            }
            // The initial check ignores case, but the click listeners compare exactly, so a stored
            // "DEV" shows as dev yet tapping dev still opens the restart dialog.
            if ("dev".equals(preferenceManager.adobeTargetEnvironment, ignoreCase = true)) {
                it.contentAdobeTargetSettings.adobeTargetEnvironmentSelection.check(R.id.adobe_target_environment_dev)
            } else {
                it.contentAdobeTargetSettings.adobeTargetEnvironmentSelection.check(R.id.adobe_target_environment_prod)
            }
            it.contentAdobeTargetSettings.adobeTargetEnvironmentProd.setOnClickListener {
                // Tapping the environment that is already stored skips the restart dialog.
                if ("prod" == preferenceManager.adobeTargetEnvironment) {
                    return@setOnClickListener
                }
                getAdobeTargetConfigDialog("Changing Adobe Target env to Prod!", "prod")
            }
            it.contentAdobeTargetSettings.adobeTargetEnvironmentDev.setOnClickListener {
                if ("dev" == preferenceManager.adobeTargetEnvironment) {
                    return@setOnClickListener
                }
                getAdobeTargetConfigDialog("Changing Adobe Target env to DEV!", "dev")
            }

            // With no saved override, or a saved "adobe_setting", the Adobe option is checked. A
            // saved value that is neither "display_setting" nor "adobe_setting" is shown as hide.
            if (preferenceManager.categoriesRecZonesOverrideSaved && "adobe_setting" != preferenceManager.categoriesRecZonesOverrideValue) {
                if ("display_setting" == preferenceManager.categoriesRecZonesOverrideValue) {
                    it.contentAdobeTargetSettings.recZonesOnCategoriesOverride.check(R.id.rec_zones_on_categories_display_setting)
                } else {
                    it.contentAdobeTargetSettings.recZonesOnCategoriesOverride.check(R.id.rec_zones_on_categories_hide_setting)
                }
            } else {
                it.contentAdobeTargetSettings.recZonesOnCategoriesOverride.check(R.id.rec_zones_on_categories_adobe_setting)
            }
            it.contentAdobeTargetSettings.recZonesOnCategoriesAdobeSetting.setOnClickListener { v: View? ->
                if (preferenceManager.categoriesRecZonesOverrideSaved && "adobe_setting" != preferenceManager.categoriesRecZonesOverrideValue) {
                    it.contentAdobeTargetSettings.recZonesOnCategoriesOverride.check(R.id.rec_zones_on_categories_adobe_setting)
                    // Choosing "adobe_setting" is saved as an explicit value rather than clearing
                    // the saved flag, so later reads see saved=true with "adobe_setting" and fall
                    // back to the Adobe-driven choice.
                    preferenceManager.categoriesRecZonesOverrideSaved = true
                    preferenceManager.categoriesRecZonesOverrideValue = "adobe_setting"
                }
            }
            it.contentAdobeTargetSettings.recZonesOnCategoriesDisplaySetting.setOnClickListener { v: View? ->
                if ("display_setting" == preferenceManager.categoriesRecZonesOverrideValue) {
                    return@setOnClickListener
                }
                it.contentAdobeTargetSettings.recZonesOnCategoriesOverride.check(R.id.rec_zones_on_categories_display_setting)
                preferenceManager.categoriesRecZonesOverrideSaved = true
                preferenceManager.categoriesRecZonesOverrideValue = "display_setting"
            }
            it.contentAdobeTargetSettings.recZonesOnCategoriesHideSetting.setOnClickListener { v: View? ->
                if ("hide_setting" == preferenceManager.categoriesRecZonesOverrideValue) {
                    return@setOnClickListener
                }
                it.contentAdobeTargetSettings.recZonesOnCategoriesOverride.check(R.id.rec_zones_on_categories_hide_setting)
                preferenceManager.categoriesRecZonesOverrideSaved = true
                preferenceManager.categoriesRecZonesOverrideValue = "hide_setting"
            }

            // Same mapping as the categories group: no saved override or "adobe_setting" checks
            // Adobe, "display_setting" checks display, any other saved value checks hide.
            if (preferenceManager.stickyATBOnPdpsOverrideSaved && "adobe_setting" != preferenceManager.stickyATBOnPdpsOverrideValue) {
                if ("display_setting" == preferenceManager.stickyATBOnPdpsOverrideValue) {
                    it.contentAdobeTargetSettings.stickyAddToBagOnPdpOverride.check(R.id.sticky_add_to_bag_display_setting)
                } else {
                    it.contentAdobeTargetSettings.stickyAddToBagOnPdpOverride.check(R.id.sticky_add_to_bag_hide_setting)
                }
            } else {
                it.contentAdobeTargetSettings.stickyAddToBagOnPdpOverride.check(R.id.sticky_add_to_bag_adobe_setting)
            }
            it.contentAdobeTargetSettings.stickyAddToBagAdobeSetting.setOnClickListener { v: View? ->
                if (preferenceManager.stickyATBOnPdpsOverrideSaved && "adobe_setting" != preferenceManager.stickyATBOnPdpsOverrideValue) {
                    it.contentAdobeTargetSettings.stickyAddToBagOnPdpOverride.check(R.id.sticky_add_to_bag_adobe_setting)
                    preferenceManager.stickyATBOnPdpsOverrideSaved = true
                    preferenceManager.stickyATBOnPdpsOverrideValue = "adobe_setting"
                }
            }
            it.contentAdobeTargetSettings.stickyAddToBagDisplaySetting.setOnClickListener { v: View? ->
                if ("display_setting" == preferenceManager.stickyATBOnPdpsOverrideValue) {
                    return@setOnClickListener
                }
                it.contentAdobeTargetSettings.stickyAddToBagOnPdpOverride.check(R.id.sticky_add_to_bag_display_setting)
                preferenceManager.stickyATBOnPdpsOverrideSaved = true
                preferenceManager.stickyATBOnPdpsOverrideValue = "display_setting"
            }
            it.contentAdobeTargetSettings.stickyAddToBagHideSetting.setOnClickListener { v: View? ->
                if ("hide_setting" == preferenceManager.stickyATBOnPdpsOverrideValue) {
                    return@setOnClickListener
                }
                it.contentAdobeTargetSettings.stickyAddToBagOnPdpOverride.check(R.id.sticky_add_to_bag_hide_setting)
                preferenceManager.stickyATBOnPdpsOverrideSaved = true
                preferenceManager.stickyATBOnPdpsOverrideValue = "hide_setting"
            }
        }
    }

    override fun onDestroy() {
        // Cleared before super so the dialog callbacks, which check binding, cannot reach views
        // after destruction.
        binding = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }

    /**
     * The new environment is stored only on confirm. The radio button already shows the tapped
     * choice, so cancel must put the check back to match the stored value.
     */
    private fun getAdobeTargetConfigDialog(message: String, adobeTargetEnvironment: String) {
        // On cancel, restore the radio selection to the currently stored environment
        val cancelClickListener = ArmourDialog.CancelClickListener {
            // binding is null after onDestroy, so a cancel that arrives late does nothing instead
            // of touching views that are gone.
            binding?.also {
                // Any stored value other than "dev", including null, maps back to prod, the same
                // as the initial selection in onCreate.
                if ("dev" == preferenceManager.adobeTargetEnvironment) {
                    it.contentAdobeTargetSettings.adobeTargetEnvironmentSelection.check(R.id.adobe_target_environment_dev)
                } else {
                    it.contentAdobeTargetSettings.adobeTargetEnvironmentSelection.check(R.id.adobe_target_environment_prod)
                }
            }
        }
        ArmourDialog.show(
                this@AdobeSettingsActivity,
                getString(R.string.dialog_title_restart),
                getString(R.string.dialog_message_restart),
                true,
                {
                    Timber.i(message)
                    // The value is stored before the app restarts so the new process reads the
                    // chosen environment.
                    preferenceManager.adobeTargetEnvironment = adobeTargetEnvironment
                    // finishAffinity closes this task's activities first. The restart is posted
                    // 500 ms later on the handler, which was created with the main looper, so the
                    // restart runs after the activities have finished.
                    finishAffinity()
                    handler.postDelayed({ ShopUtils.restartApp(this@AdobeSettingsActivity) }, 500)
                },
                cancelClickListener, null,
                null,
                false
        )
    }
}
