package com.ua.rensatix.categories.data

import com.ua.velsania.model.common.Cta

/**
 * Banner either loaded with an image URL and its Cta, or failed.
 */
sealed class PromoBannerViewState {
   data class Success(val imageUrl: String, val cta: Cta): PromoBannerViewState()
   object Error: PromoBannerViewState()
}
