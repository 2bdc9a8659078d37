package com.ua.rensatix.developer.ui

import k7.g
import timber.log.Timber

/**
 * Logs failures from the tag copy flow.
 */
internal object DeveloperToolsFragmentSetupPushNotifDataClosure1x1x3x3 : g<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(
            e,
            "DeveloperToolsFragment.setupPushNotifData: sfmcTagsCopy.onClickListener"
        )
    }
}
