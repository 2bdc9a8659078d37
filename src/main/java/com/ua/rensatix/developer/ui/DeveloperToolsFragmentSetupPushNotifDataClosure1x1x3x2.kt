package com.ua.rensatix.developer.ui

import com.ua.rensatix.common.util.copyToClipboard
import io.reactivex.rxjava3.functions.Consumer

/**
 * Copies formatted tags to the clipboard.
 */
internal class DeveloperToolsFragmentSetupPushNotifDataClosure1x1x3x2(private val fragment: DeveloperToolsFragment) : Consumer<String> {
    override fun accept(formattedTags: String) {
        fragment.activity?.let {
            it.copyToClipboard(
                "SalesForce Marketing Cloud Tags",
                formattedTags
            )
        }
        // The snackbar is shown even when the activity is null and nothing was copied.
        fragment.showSnackBarMessage("Tags have been copied to the clipboard")
    }
}
