package com.ua.zenvenix.ecomm.uacapi.apollo

/**
 * A response that arrived but could not be mapped to the DTO a call promises (missing data or a
 * shape the mapper refuses).
 */
class UacapiParsingException(message: String) : UacapiError(message = message, cause = null)
