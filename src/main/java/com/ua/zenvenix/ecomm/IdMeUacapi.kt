package com.ua.zenvenix.ecomm

import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeScope

/**
 * Exposes the raw values of IdMeScope so callers can pass plain strings without the generated
 * type.
 */
object IdMeUacapi {

    /**
     * IdMe scope that checks if a user is a troop.
     */
    val TROOP = IdMeScope.TROOP.rawValue

    /**
     * IdMe scope that checks if a user is a responder.
     */
    val RESPONDER = IdMeScope.RESPONDER.rawValue

    /**
     * IdMe scope that checks if a user is a nurse.
     */
    val NURSE = IdMeScope.NURSE.rawValue

    /**
     * IdMe scope that checks if a user is a teacher.
     */
    val TEACHER = IdMeScope.TEACHER.rawValue

    /**
     * IdMe scope that checks if a user is a medical provider.
     */
    val MEDICAL_PROVIDER = IdMeScope.MEDICAL_PROVIDER.rawValue
}
