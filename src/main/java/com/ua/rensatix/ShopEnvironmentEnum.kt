package com.ua.rensatix

/**
 * Each entry bundles one consistent set of endpoints; choosing an entry switches identity, token,
 * SSO and API hosts together.
 */
enum class ShopEnvironmentEnum(
    val ssoEnv: String,
    val uacapiBaseUrl: String,
    val tokenBaseUrl: String,
    val identityBaseUrl: String,
    val oktaBaseUrl: String) {

    PROD("idm-prod",
        "https://api.shop.example/",
        "https://tokens.example/v1.0/",
        "https://identity.api.example/",
        "https://sso.example/oauth2/default/v1/token/"),

    STAGING("idm-integ",
        "https://api-staging.ecm-external.example/",
        "https://tokens-staging.example/v1.0/",
        "https://integ-identity.api.example/",
        "https://sso-preview.example/oauth2/default/v1/token/"),

    /**
     * OTHER repeats INTEG's URLs exactly; every non-PROD entry shares the same token, identity and
     * SSO hosts and differs only by API host.
     */
    INTEG("idm-integ",
        "https://api-integration.ecm-external.example/",
        "https://tokens-staging.example/v1.0/",
        "https://integ-identity.api.example/",
        "https://sso-preview.example/oauth2/default/v1/token/"),

    LOAD_TEST("idm-integ",
        "https://api-load.ecm-external.example/",
        "https://tokens-staging.example/v1.0/",
        "https://integ-identity.api.example/",
        "https://sso-preview.example/oauth2/default/v1/token/"),

    OMS("idm-integ",
        "https://api-oms.ecm-external.example/",
        "https://tokens-staging.example/v1.0/",
        "https://integ-identity.api.example/",
        "https://sso-preview.example/oauth2/default/v1/token/"),

    OTHER("idm-integ",
        "https://api-integration.ecm-external.example/",
        "https://tokens-staging.example/v1.0/",
        "https://integ-identity.api.example/",
        "https://sso-preview.example/oauth2/default/v1/token/");

    /**
     * Only PROD counts as production; STAGING and all integration variants report false.
     */
    val isProduction: Boolean
        get() = this == PROD
}
