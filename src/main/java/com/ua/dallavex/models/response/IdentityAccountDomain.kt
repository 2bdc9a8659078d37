package com.ua.dallavex.models.response

enum class IdentityAccountDomain {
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
    ECOMM_BR,
    INVALID, NONE ;
    companion object {
        /**
         * Match is exact and case-sensitive on the constant name; unknown text yields NONE, not
         * INVALID. The lookup map is rebuilt on every call.
         */
        fun getFromText(text: String): IdentityAccountDomain {
            return entries.associateBy { it.name }[text] ?: NONE
        }
    }
}
