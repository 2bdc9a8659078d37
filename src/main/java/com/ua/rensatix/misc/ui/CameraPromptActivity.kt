/*
 * Runs a two-step permission prompt. OK first asks the system for the camera: a grant finishes the
 * screen, while a denial swaps the text and makes OK open the app's settings instead. A resume
 * after that with the camera allowed finishes as granted; otherwise each resume is logged as a
 * view. Cancel and back log a dismissal and finish with RESULT_FIRST_USER, and every analytics
 * call uses the search and camera pair.
 */
package com.ua.rensatix.misc.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import com.ua.rensatix.R
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.databinding.ActivityCameraPromptBinding

/**
 * Asks for the camera before the barcode scanner opens. It finishes without a result
 * (RESULT_CANCELED) once the permission is granted, which is when the caller opens the scanner;
 * a dismissal answers RESULT_FIRST_USER, so the scanner stays closed.
 */
class CameraPromptActivity : PromptActivity() {

    /**
     * Nullable so the view tree is not held after onDestroy; displayCameraDisabled skips the views
     * when this is null.
     */
    private var binding: ActivityCameraPromptBinding? = null

    /** Once true, the OK button opens the app's settings, where a denied camera is turned on. */
    private var cameraDisabledShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCameraPromptBinding.inflate(layoutInflater)
        // The denied text starts hidden; displayCameraDisabled swaps it with the normal
        // description.
        binding.disabledDescription.visibility = View.GONE
        binding.buttonOk.setOnClickListener { handleOptInEvent() }
        binding.buttonCancel.setOnClickListener { handleDismissEvent() }
        setContentView(binding.root)
        this.binding = binding
        component().inject(this)
    }

    /**
     * Runs on every resume, so promptViewed is logged each time the screen comes back while the
     * camera is not yet allowed through the settings path.
     */
    override fun onPostResume() {
        super.onPostResume()
        // Back from the settings with the camera allowed: the scanner may open.
        if (cameraDisabledShowing && ShopUtils.getPermissionStatus(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            promptComplete("search", "camera")
            finish()
        } else {
            promptViewed("search", "camera")
        }
    }

    /**
     * Back counts as a dismissal, so the caller gets RESULT_FIRST_USER and the scanner stays
     * closed.
     */
    override fun onBackPressed() {
        handleDismissEvent()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    fun handleOptInEvent() {
        if (cameraDisabledShowing) {
            ShopUtils.startInstalledAppDetailsActivity(this)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA)
        }
    }

    fun handleDismissEvent() {
        promptDismissed("search", "camera")
        setResult(Activity.RESULT_FIRST_USER)
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the superclass.
        if (requestCode != REQUEST_CODE_CAMERA) return
        // An empty result counts as a denial and shows the disabled text.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            promptComplete("search", "camera")
            finish()
        } else {
            displayCameraDisabled()
        }
    }

    private fun displayCameraDisabled() {
        // Set even when the views are gone, so the next OK tap and the next resume follow the
        // settings path.
        cameraDisabledShowing = true
        binding?.also {
            it.description.visibility = View.GONE
            it.disabledDescription.visibility = View.VISIBLE
            it.buttonText.text = getString(R.string.camera_prompt_disabled_button_ok)
        }
    }

    companion object {
        private const val REQUEST_CODE_CAMERA = 1
    }
}
