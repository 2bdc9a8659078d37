package com.selviren.mobile.sdk.core.expressbutton

import com.selviren.mobile.sdk.api.KlarnaRegion

/**
 * Default values for the Express Button.
 */
internal object ExpressButtonDefaultValues {
    /**
     * Region applied to the Express Button when none is supplied; North America by default.
     */
    val defaultRegion: KlarnaRegion = KlarnaRegion.NA
}
