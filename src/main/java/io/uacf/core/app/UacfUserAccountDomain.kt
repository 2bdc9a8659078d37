/*
 * Gson reads and writes these values by constant name in user and link bodies, so renaming a
 * constant changes the value on the wire.
 */
package io.uacf.core.app

/**
 * The account domains of the identity service (the same list as dallavex's IdentityAccountDomain).
 */
enum class UacfUserAccountDomain {
    ECOMM_NA,
    MFP,
    ENDO,
    UACF,
    RECORD,
    ECOMM_EU,
    ECOMM_SEA,
    ECOMM_MX,
    ECOMM_CL,
    ECOMM_AU,
    ECOMM_OC,
    ECOMM_TR,
    ECOMM_KR,
    ECOMM_BR
}
