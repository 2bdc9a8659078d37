package com.selviren.mobile.sdk.core.osm

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaTheme

/**
 * Fallback values for OSM parameters; environment falls back to DEMO rather than a production
 * setting.
 */
internal object OSMDefaultValues {

    val defaultEnvironment: KlarnaEnvironment = KlarnaEnvironment.DEMO
    val defaultRegion: KlarnaRegion = KlarnaRegion.EU
    val defaultTheme: KlarnaTheme = KlarnaTheme.LIGHT
}
