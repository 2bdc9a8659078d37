package com.ua.rensatix.checkout.ui.addressInput

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Both arguments are optional; a missing addressId means no existing address is being edited.
 */
data class AddressInputFragmentArgs(
    val addressId: String? = null,
    val isBillingAddress: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressInputFragmentArgs {
            // Sets the class loader so bundle values unmarshal with this app's classes.
            bundle.classLoader = AddressInputFragmentArgs::class.java.classLoader
            val __addressId : String?
            if (bundle.containsKey("addressId")) {
                __addressId = bundle.getString("addressId")
            } else {
                __addressId = null
            }
            val __isBillingAddress : Boolean
            // Absent keys fall back to the same defaults as the constructor, so an empty bundle
            // yields (null, false).
            if (bundle.containsKey("isBillingAddress")) {
                __isBillingAddress = bundle.getBoolean("isBillingAddress")
            } else {
                __isBillingAddress = false
            }
            return AddressInputFragmentArgs(__addressId, __isBillingAddress)
        }
    }
}
