package com.ua.rensatix.developer.ui

import com.ua.rensatix.common.util.ShopUtils
import io.reactivex.rxjava3.functions.Function

/**
 * Formats tags one per line; an empty set gives a placeholder message instead.
 */
internal object DeveloperToolsFragmentSetupPushNotifDataClosure1x1x3x1 : Function<Set<String>, String> {
    override fun apply(tags: Set<String>): String {
        return tags.takeIf { it.isNotEmpty() }?.let {
            ShopUtils.getLineSeparatedString(it)
        } ?: "<No Tags returned from SDK>"
    }
}
