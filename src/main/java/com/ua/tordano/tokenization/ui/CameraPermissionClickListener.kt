package com.ua.tordano.tokenization.ui

import android.view.View

internal class CameraPermissionClickListener(private val activity: PciNewCardActivity) :
    View.OnClickListener {
    /**
     * Only forwards to the activity, which owns the permission check and its result.
     */
    override fun onClick(view: View) {
        activity.checkForCameraPermission()
    }
}
