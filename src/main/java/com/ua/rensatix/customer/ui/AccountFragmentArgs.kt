package com.ua.rensatix.customer.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Defaults here match the fallbacks in fromBundle, so an empty bundle gives tab 0, both flags
 * false, a null cid and an empty originator.
 */
data class AccountFragmentArgs(
    val initialTab: Int = 0,
    val isOrderHistory: Boolean = false,
    val showLoyaltyCheckbox: Boolean = false,
    val cid: String? = null,
    val originator: String = ""
) : NavArgs {

    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read.
            bundle.classLoader = AccountFragmentArgs::class.java.classLoader
            val __initialTab : Int
            if (bundle.containsKey("initialTab")) {
                __initialTab = bundle.getInt("initialTab")
            } else {
                __initialTab = 0
            }

            val __isOrderHistory : Boolean
            // Bundle keys are snake_case except initialTab, so a renamed key falls back to its
            // default with no error.
            if (bundle.containsKey("is_order_history")) {
                __isOrderHistory = bundle.getBoolean("is_order_history")
            } else {
                __isOrderHistory = false
            }

            val __showLoyaltyCheckbox : Boolean
            if (bundle.containsKey("show_loyalty_checkbox")) {
                __showLoyaltyCheckbox = bundle.getBoolean("show_loyalty_checkbox")
            } else {
                __showLoyaltyCheckbox = false
            }

            val __cid : String?
            if (bundle.containsKey("cid")) {
                __cid = bundle.getString("cid")
            } else {
                __cid = null
            }

            val __originator: String

            if (bundle.containsKey("originator")) {
                // A key present with a null value is rejected, while a missing key yields the
                // empty-string default.
                __originator = bundle.getString("originator") ?:  throw IllegalArgumentException("Argument \"originator\" is marked as non-null but was passed a null value.")
            } else {
                __originator = ""
            }

            return AccountFragmentArgs(__initialTab, __isOrderHistory, __showLoyaltyCheckbox, __cid, __originator)
        }
    }
}
