package com.ua.zenvenix.ecomm.components.scene7.model

class UrlQueryParameter(val paramName: String, val paramValue: String) {

    init {
        // This check is only hit when Java callers pass null, because Kotlin callers cannot pass
        // null here.
        if (paramName == null || paramValue == null) {
            throw IllegalArgumentException("Query Parameter name and value cannot be null")
        }
    }
    override fun toString(): String {
        return ("UrlQueryParameter{"
                + "paramName='" + paramName + '\''
                + ", paramValue='" + paramValue + '\''
                + '}')
    }
}
