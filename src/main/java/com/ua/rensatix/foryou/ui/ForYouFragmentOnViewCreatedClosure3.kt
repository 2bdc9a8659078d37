package com.ua.rensatix.foryou.ui

import com.ua.rensatix.foryou.data.CmsDataContainer
import io.reactivex.rxjava3.functions.BiFunction
import kotlin.Pair

internal object ForYouFragmentOnViewCreatedClosure3 :
  BiFunction<CmsDataContainer, Boolean, Pair<CmsDataContainer, Boolean>> {
  /**
   * Pairs the latest container with the visibility flag so both travel downstream together.
   */
  override fun apply(
    cmsDataContainer: CmsDataContainer, invisible: Boolean
  ): Pair<CmsDataContainer, Boolean> {
    return cmsDataContainer to invisible
  }
}
