package com.ua.rensatix.common.app

import com.salesforce.marketingcloud.registration.RegistrationManager
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.common.data.updateProperties
import io.reactivex.rxjava3.functions.Consumer

/**
 * A [Consumer] that updates the Marketing Cloud registration properties for the current user state
 */
internal class ShopApplicationOnSfmcSdkPushModuleInterfaceReadyClosure3(private val registrationManager: RegistrationManager, private val deviceId: String?) : Consumer<IdentityManager.UserState> {
    override fun accept(userState: IdentityManager.UserState) {
        if (userState is IdentityManager.UserState.LoggedIn) {
            // For a logged-in user the email address fills both the first and the third slot, and
            // the customer ID fills the second.
            registrationManager.updateProperties(userState.userInfo.emailAddress, userState.userInfo.customerId, userState.userInfo.emailAddress)
        } else {
            // Guests and logged-out users are registered by the device ID only, which may be null,
            // and the customer fields are cleared.
            registrationManager.updateProperties(deviceId, null, null)
        }
    }
}
