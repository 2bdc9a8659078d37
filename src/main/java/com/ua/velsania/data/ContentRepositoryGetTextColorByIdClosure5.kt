package com.ua.velsania.data

import com.ua.velsania.data.shared.LightDarkValues
import com.ua.velsania.data.shared.TextColorsV2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

// Falls back to the default colour for every text slot when loading fails.
internal class ContentRepositoryGetTextColorByIdClosure5(private val defaultTextColor: String) :
    Function<Throwable, SingleSource<out TextColorsV2>> {
    /**
     * The error is swallowed, so subscribers always get a value; all three slots get the same
     * colour for both light and dark.
     */
    override fun apply(it: Throwable): SingleSource<out TextColorsV2> {
        return Single.just(
            TextColorsV2(
                LightDarkValues(
                    defaultTextColor,
                    defaultTextColor
                ),
                LightDarkValues(
                    defaultTextColor,
                    defaultTextColor
                ),
                LightDarkValues(
                    defaultTextColor,
                    defaultTextColor
                )
            )
        )
    }
}
