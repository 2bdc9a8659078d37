/*
 * Overrides three hooks of HeroModuleView, the image height, the type label and the ratio, so the
 * hero draws at 0.522667 of its width and reports itself as "hero>mini".
 */
package com.ua.zenvenix.content.ui.view

import timber.log.Timber
import android.content.Context
import android.util.AttributeSet

/**
 * The hero module's short form (the "mini" subtype): the same title, description, background and
 * CTA as [HeroModuleView], on a background wider than it is tall.
 */
class HeroMiniModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HeroModuleView(context, attrs, defStyleAttr) {

    override fun setHeroImageHeight() {
        // For example, 720 px wide gives 376.32, which toInt truncates to 376; a width of 0 gives
        // 0.
        imageHeight = (imageWidth * MINI_HEIGHT_RATIO).toInt()
    }

    override fun getModuleType(): String = "hero>mini"

    override fun getImageHeightRatio(): Double = MINI_HEIGHT_RATIO

    private companion object {
        /** The editorial mini modules' ratio: a 1080 px wide screen gives a 564 px high hero. */
        const val MINI_HEIGHT_RATIO = 0.522667
    }
}
