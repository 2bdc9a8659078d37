package com.ua.rensatix.foryou.data

/**
 * With only FOR_YOU here, when expressions on this enum stay exhaustive without an else branch.
 */
enum class CmsConfig {
    FOR_YOU
}
