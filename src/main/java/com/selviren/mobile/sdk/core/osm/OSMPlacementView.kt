package com.selviren.mobile.sdk.core.osm

import android.widget.LinearLayout
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Passes a null context to LinearLayout, so the context used by currentStyle comes from that view.
 */
internal class OSMPlacementView protected constructor() : LinearLayout(null), SdkComponent {

    override var parentComponent: SdkComponent? by WeakReferenceDelegate<SdkComponent>(null)

    private var viewModel: OSMViewModel? = null

    /**
     * Recomputed on every read, so theme changes and, for AUTOMATIC, dark mode changes are picked
     * up without caching.
     */
    private val currentStyle: OSMStyle
        get() = OSMStyle.fromTheme(context, viewModel?.clientParams?.theme)
}
