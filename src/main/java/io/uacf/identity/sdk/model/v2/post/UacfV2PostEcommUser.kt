package io.uacf.identity.sdk.model.v2.post

import io.uacf.identity.sdk.model.v2.UacfV2UserGender

/**
 * Reading email or password before they are set throws UninitializedPropertyAccessException.
 */
class UacfV2PostEcommUser {

    /**
     * The user's e-mail
     */
    lateinit var email: String

    /**
     * User's first name
     */
    var firstName: String? = null

    /**
     * User's gender (optional)
     */
    var gender: UacfV2UserGender? = null

    /**
     * User's last name
     */
    var lastName: String? = null

    /**
     * Password that will be used by the customer to log in to their account
     */
    lateinit var password: String
}
