/*
 * Success and failure share this one callback, which carries no result.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

/**
 * Told by a content module view once it has finished building (or has given up), so the next module can start.
 */
interface ModuleCompletedListener {
    fun moduleCompleted()
}
