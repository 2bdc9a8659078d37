package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Error
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ua.zenvenix.ecomm.uacapi.model.common.Arguments
import com.ua.zenvenix.ecomm.uacapi.model.common.CheckoutErrorArguments
import com.ua.zenvenix.ecomm.uacapi.model.common.ProductErrorArguments
import com.ua.zenvenix.ecomm.uacapi.model.common.UacapiResponseError
import timber.log.Timber

/**
 * The adapter is registered for Arguments so that fault arguments can deserialize into the
 * concrete subtypes cast below.
 */
class UacapiErrorDomain(private val gson: Gson = GsonBuilder()
    .registerTypeAdapter(Arguments::class.java, ArgumentsTypeAdapter())
    .create()) {

    private val checkoutErrorRegex = Regex(
        pattern =
            "QtyLimitExceededException" +
                "|BasketValidationError" +
                "|placeOrderError" +
                "|Undefined" +
                "|EmptyOrInvalidGiftcard",
        options =
            setOf(RegexOption.IGNORE_CASE)
    )

    private val loyaltyErrorRegex = Regex(
        pattern = "claimLoyaltyReward",
        options = setOf(RegexOption.IGNORE_CASE)
    )

    /**
     * Maps each GraphQL error to a product, checkout, loyalty or default [UacapiError] by matching
     * its JSON form against known error names, logs it, and returns the error built for the first one.
     */
    fun getUacapiError(
        message: String,
        responseErrors: List<Error>,
        vararg inputs: Pair<String, Any>
    ): UacapiError {

        Timber.d("UacapiErrorDomain.getUacapiError: message: $message, responseErrors: $responseErrors, inputs: $inputs")

        return responseErrors.map { responseError ->
            val errorJson = gson.toJsonTree(responseError.customAttributes())
            val uacapiResponseError = gson.fromJson(errorJson, UacapiResponseError::class.java)
            // Any missing level gives null arguments, and each branch then falls back to an empty
            // id or code instead of failing.
            val arguments = uacapiResponseError?.extensions?.response?.body?.fault?.arguments
            // Values passed as inputs are appended after the error's own pairs, so both sets reach
            // the built error.
            val errorInputs = responseError.customAttributes().plus(inputs).toList()
            // Matching runs on the whole serialized error rather than a single field, so an error
            // name anywhere in the message, path or extensions selects the branch.
            val errorResponseString = errorJson.toString()

            // Branch order matters: a JSON that names both a product and a checkout error becomes
            // a ProductUacapiError, because the first matching branch wins.
            val uacapiError = when {

                errorResponseString.contains("ProductNotFoundException", ignoreCase = true) -> {
                    val productErrorArguments = arguments as? ProductErrorArguments
                    val productId = productErrorArguments?.productId ?: ""
                    ProductUacapiError(
                        message = message,
                        uacapiMessage = productId,
                        otherAttributes = errorInputs
                    )
                }

                checkoutErrorRegex.containsMatchIn(errorResponseString) -> {
                    val checkoutErrorArguments = arguments as? CheckoutErrorArguments
                    val errorCode = checkoutErrorArguments?.statusMessage ?: ""
                    CheckoutUacapiError(
                        message = message,
                        uacapiMessage = errorCode,
                        otherAttributes = errorInputs
                    )
                }

                loyaltyErrorRegex.containsMatchIn(errorResponseString) -> {
                    // Loyalty errors reuse CheckoutErrorArguments but read the nested
                    // statusDetails.errorCode instead of statusMessage.
                    val checkoutErrorArguments = arguments as? CheckoutErrorArguments
                    val errorCode = checkoutErrorArguments?.statusDetails?.errorCode ?: ""

                    LoyaltyUacapiError(
                        message = message,
                        errorCode = errorCode,
                        otherAttributes = errorInputs
                    )
                }

                else -> {
                    DefaultUacapiError(
                        message = message,
                        otherAttributes = errorInputs
                    )
                }
            }

            Timber.w(uacapiError)
            uacapiError
        }.first()
    }
}
