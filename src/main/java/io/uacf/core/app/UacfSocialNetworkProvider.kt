/*
 * Social networks an identity account can link to; Gson writes the constant's name.
 */
package io.uacf.core.app

enum class UacfSocialNetworkProvider {
    FACEBOOK
}
