package com.ua.rensatix.common.ui

/**
 * Status reported when no update is needed, including when the platform is excluded.
 */
object AppIsUpToDate : AppVersionStatus
