package com.ua.zenvenix.ecomm.components.checkout.ui

import idme.IdMeScope

/**
 * Each constant gives its own name in lower case as its scope id, so MEDICAL becomes "medical".
 */
internal enum class UAIDmeScope : IdMeScope {
    MILITARY, RESPONDER, NURSE, MEDICAL, TEACHER
    ;

    override fun getScopeId(): String = name.lowercase()
}
