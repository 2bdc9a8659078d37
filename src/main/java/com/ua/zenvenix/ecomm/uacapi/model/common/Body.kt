package com.ua.zenvenix.ecomm.uacapi.model.common

import com.google.gson.annotations.SerializedName

/**
 * Combined body containing previous versions of results and overridden responses that are received from clients
 *
 * @property version used to internally keep track of downstream changes to its systems.
 * @property fault fault or error that was encountered.
 */
class Body(
    @SerializedName("_v")
    val version: String?,
    val fault: Fault?
)
