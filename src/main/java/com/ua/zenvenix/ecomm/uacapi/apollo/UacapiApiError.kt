package com.ua.zenvenix.ecomm.uacapi.apollo

/**
 * Mutable holder for one API error entry. A httpStatusCode of 0 means it was not set.
 */
class UacapiApiError {
    var code: String? = null
    var httpStatusCode = 0
    var httpStatusText: String? = null
    var type: String? = null
    var message: String? = null

    override fun toString(): String {
        return "UacapiApiError{" +
                "code='" + code + '\'' +
                ", httpStatusCode='" + httpStatusCode + '\'' +
                ", httpStatusText='" + httpStatusText + '\'' +
                ", type='" + type + '\'' +
                ", message='" + message + '\'' +
                '}'
    }

}
