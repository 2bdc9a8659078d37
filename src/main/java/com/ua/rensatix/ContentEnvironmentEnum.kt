package com.ua.rensatix

/**
 * Properties are var, so any code can rewrite an entry's URLs or branch names at runtime, and the
 * change is shared by every user of that constant.
 */
enum class ContentEnvironmentEnum(
    var cmsEnv: String,
    var cmsBaseUrl: String,
    var cmsBatchesBaseUrl: String,
    var contentUserPrefsUrl: String,
    var masterBranchName: String,
    var masterBatchId: String) {

    PROD("cms-prod",
        "https://shop-content.example/",
        "https://cms-api-preview.example/",
        "https://shop-content.example/",
        "Master - CDN",
        "master"),

    STAGING("cms-staging",
        "https://shop-content-staging.example/",
        "https://cms-api-staging.example/",
        "https://shop-content-staging.example/",
        "Master - CMS",
        "master")
}
