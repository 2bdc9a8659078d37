/*
 * The implementing view alone decides what complete means; callers get a Boolean.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

/**
 * A content module view that can tell whether its data is complete enough to be shown.
 */
interface ModuleValidator {
    fun isModuleValid(): Boolean
}
