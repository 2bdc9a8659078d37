package com.ua.rensatix.misc.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat

import butterknife.Bind
import butterknife.ButterKnife

import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.R as ShopR

import timber.log.Timber

class LocationPromptActivity : PromptActivity() {

    @Bind(ShopR.id.title) @JvmField var title: TextView? = null
    @Bind(ShopR.id.subtitle) @JvmField var subtitle: TextView? = null
    @Bind(ShopR.id.description) @JvmField var description: TextView? = null
    @Bind(ShopR.id.button_text) @JvmField var buttonOkText: TextView? = null
    @Bind(ShopR.id.button_ok) @JvmField var buttonOk: ViewGroup? = null
    @Bind(ShopR.id.button_cancel) @JvmField var buttonCancel: View? = null

    private var currentDisplayCount: Int = 0
    private var locationDisabledShowing = false

    fun setButtonCancel(buttonCancel: View) {
        this.buttonCancel = buttonCancel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ShopR.layout.activity_location_prompt)
        ButterKnife.bind(this)
        component().inject(this)

        currentDisplayCount = preferenceManager.locationPromptDisplayCount

        // The bound views are non-null only after ButterKnife.bind, so listeners must be attached
        // after that call.
        buttonOk!!.setOnClickListener { handleOptInEvent() }
        buttonCancel!!.setOnClickListener { handleDismissEvent() }
    }

    /**
     * Back counts as a dismissal, so it records a display and reports the dismissal before
     * closing.
     */
    override fun onBackPressed() {
        handleDismissEvent()
    }

    /**
     * After this runs, the OK button becomes the way out: the next opt-in reports completion and
     * finishes.
     */
    private fun displayLocationDisabled() {
        locationDisabledShowing = true
        title!!.text = getString(ShopR.string.location_prompt_disabled_title)
        subtitle!!.visibility = View.GONE
        description!!.text = getString(ShopR.string.location_prompt_disabled_description)
        buttonOkText!!.text = getString(ShopR.string.location_prompt_disabled_button_ok)
        buttonCancel!!.visibility = View.GONE
    }

    /**
     * A tap in the disabled state reports completion and finishes without bumping the display
     * count or requesting permission again.
     */
    fun handleOptInEvent() {
        if (locationDisabledShowing) {
            promptComplete("explore", "location")
            finish()
            return
        }

        // Stores the count read in onCreate plus one, so repeated taps in one session all write
        // the same value. For example, 2 is read and 3 is written each time.
        setLocationPromptDisplayed(preferenceManager, currentDisplayCount)

        if (!isLocationEnabled(this)) {
            val settingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(settingsIntent, 0)
        } else {
            showLocationPermissionDialog(this)
        }
    }

    /**
     * Runs for any activity result, including a return from location settings. The permission
     * dialog opens only if location is now on; if it is still off, nothing changes and the prompt
     * stays as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isLocationEnabled(this)) {
            showLocationPermissionDialog(this)
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        promptViewed("explore", "location")
    }

    fun handleDismissEvent() {
        setLocationPromptDisplayed(preferenceManager, currentDisplayCount)
        promptDismissed("explore", "location")
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array means the request was interrupted. It is treated like a denial and
        // switches the screen to the disabled state rather than finishing.
        if (grantResults.size == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            displayLocationDisabled()
        } else {
            analyticsManager.triggerLocationOptInEvent(false)
            finish()
        }
    }

    companion object {

        private val REQUEST_CODE_FINE_LOCATION = 1

        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean {
            // A missing setting is read as off, so the caller sends the user to location settings.
            var locationMode = Settings.Secure.LOCATION_MODE_OFF
            try {
                locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                Timber.i("Error get location enabled information")
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        }

        @JvmStatic
        fun setLocationPromptDisplayed(shopPreferenceManager: ShopPreferenceManager, count: Int) {
                shopPreferenceManager.setLocationPromptDisplayCount(count + 1)
        }

        @JvmStatic
        fun showLocationPermissionDialog(activity: Activity) {
            // Only the coarse permission is requested, even though the request code is named for
            // fine location. The same code is not checked in onRequestPermissionsResult.
            val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_FINE_LOCATION)
        }
    }
}
