// Stand-in for Firebase Analytics (an analytics service that sends to Google's servers, not
// reachable here): the members the app calls. Events are kept in memory, in the order logged.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    /** The events logged in this process: name and parameters. */
    val events = mutableListOf<Pair<String, Bundle?>>()

    /** The user properties set, and the parameters every event carries. */
    val userProperties = mutableMapOf<String, String?>()
    var defaultEventParameters: Bundle? = null
        private set

    /**
     * The default event parameters are not added to the stored params, whereas Firebase adds them
     * to every event it logs.
     */
    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun setDefaultEventParameters(parameters: Bundle?) {
        defaultEventParameters = parameters
    }

    object Event {
        const val ADD_TO_CART = "add_to_cart"
        const val PURCHASE = "purchase"
        const val VIEW_ITEM = "view_item"
    }

    object Param {
        const val CURRENCY = "currency"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val PRICE = "price"
    }

    companion object {
        internal val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
