package com.ua.velsania.model.commonV2

/**
 * Common shape of every Cta; the adapter builds the concrete type from JSON.
 */
interface CtaV2 {
    val title: String?
    val alternateTitle: String?
    val isModuleTappable: Boolean

    /** Id of the style used for this Cta's button. */
    val buttonStyleId: String?
}
