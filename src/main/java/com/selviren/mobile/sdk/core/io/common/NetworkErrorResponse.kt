package com.selviren.mobile.sdk.core.io.common

import com.google.gson.annotations.SerializedName

/**
 * Response type for errors returned by network requests.
 */
@SuppressWarnings(
    "VariableNaming", // All backend response fields come with snake case as per protocol
    "ConstructorParameterNaming" // All backend response fields come with snake case as per protocol
)
/**
 * Both fields are nullable because an error body may omit either key, and a body that is not JSON
 * leaves no instance at all.
 */
internal data class NetworkErrorResponse(
    @SerializedName(value = "error_code") val errorCode: String?,
    @SerializedName(value = "error_message") val errorMessage: String?
)
