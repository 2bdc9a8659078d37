package com.ua.velsania.model.commonV2

import android.net.Uri

/**
 * [CtaV2] implementation to handle external links (links outside of the app).
 */
data class ExternalUrlCta(
    override val title: String?,
    override val alternateTitle: String?,
    override val isModuleTappable: Boolean,
    override val buttonStyleId: String?,
    val uri: Uri
) : CtaV2
