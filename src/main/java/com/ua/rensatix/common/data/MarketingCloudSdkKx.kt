package com.ua.rensatix.common.data

import com.salesforce.marketingcloud.registration.RegistrationManager

/**
 * Null clears the attribute and a non-blank value sets it. A blank value leaves it unchanged.
 */
private fun RegistrationManager.Editor.setOrClearAttribute(
    key: String,
    value: String?,
) = when {
    value == null -> clearAttribute(key)
    value.isNotBlank() -> setAttribute(key, value)
    else -> this
}

/**
 * The empty-string defaults leave attributes untouched; pass null to clear one. The contact key is
 * null for a guest whose device id is not known yet.
 */
fun RegistrationManager.updateProperties(
    contactKey: String?,
    customerId: String? = "",
    emailAddress: String? = "",
    deviceId: String? = "",
) = edit()
    .setContactKey(contactKey)
    .setOrClearAttribute("CustomerID", customerId)
    .setOrClearAttribute("EmailAddr", emailAddress)
    .setOrClearAttribute("DeviceID_UD", deviceId)
    .commit()
