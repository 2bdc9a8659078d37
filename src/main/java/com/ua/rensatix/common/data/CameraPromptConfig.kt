package com.ua.rensatix.common.data

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.ua.rensatix.common.prompt.PromptConfig
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.misc.ui.CameraPromptActivity
import com.ua.rensatix.misc.ui.PromptActivity

/**
 * Shows the camera prompt whenever camera permission is not granted, including after a denial.
 */
class CameraPromptConfig(private val activity: Activity): PromptConfig {
    override fun shouldDisplayPrompt(): Boolean {
         val status = ShopUtils.getPermissionStatus(activity, Manifest.permission.CAMERA)
        return status  != PackageManager.PERMISSION_GRANTED
    }

    override val activityForPrompt: Class<out PromptActivity>
        get() = CameraPromptActivity::class.java

}
