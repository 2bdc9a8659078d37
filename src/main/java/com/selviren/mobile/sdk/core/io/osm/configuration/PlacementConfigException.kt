package com.selviren.mobile.sdk.core.io.osm.configuration

/**
 * The exception message is the config error's message, so it is null when the error carries no
 * message.
 */
internal class PlacementConfigException(val configError: PlacementConfigError) : Throwable(configError.errorMessage)
