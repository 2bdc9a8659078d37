/*
 * There are only two values, and their ordinal order follows the declaration, with MC2_PROD first.
 */
package com.ua.rensatix.common.data.sfmc

/**
 * The Marketing Cloud environment that push registration goes to; the developer tools can
 * override it.
 */
enum class SFMCEnvironment {
    MC2_PROD,
    MC2_DEV
}
