package com.ua.rensatix.developer.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures from the tag copy flow.
 */
internal object DeveloperToolsFragmentSetupPushNotifDataClosure1x1x3x3 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(
            e,
            "DeveloperToolsFragment.setupPushNotifData: sfmcTagsCopy.onClickListener"
        )
    }
}
