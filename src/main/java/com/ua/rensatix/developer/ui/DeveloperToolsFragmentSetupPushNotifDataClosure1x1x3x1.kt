package com.ua.rensatix.developer.ui

import com.ua.rensatix.common.util.ShopUtils
import k7.o_2

/**
 * Formats tags one per line; an empty set gives a placeholder message instead.
 */
internal object DeveloperToolsFragmentSetupPushNotifDataClosure1x1x3x1 : o_2<Set<String>, String> {
    override fun apply(tags: Set<String>): String {
        return tags.takeIf { it.isNotEmpty() }?.let {
            ShopUtils.getLineSeparatedString(it)
        } ?: "<No Tags returned from SDK>"
    }
}
