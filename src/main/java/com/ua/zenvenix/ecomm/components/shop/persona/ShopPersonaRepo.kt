package com.ua.zenvenix.ecomm.components.shop.persona

import com.ua.velsania.model.common.SFCategory
import com.ua.velsania.model.common.Story
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO

import io.reactivex.rxjava3.core.Observable

/**
 * Tracking calls take only ids, terms, genders or DTOs; the stories stream is the only value this
 * repo exposes.
 */
interface ShopPersonaRepo {

    val personalizedStories: Observable<List<Story>>

    fun trackInteracted(storyId: String)

    fun trackStory(storyId: String)

    fun trackCallToAction(storyId: String)

    fun trackSearch(searchTerm: String)

    fun trackAddToCart(storyId: String?, gender: String)

    fun trackCategoryView(categories: List<SFCategory>)

    fun trackProductDetailsView(gender: String)

    fun trackPurchase(orderConfirmationDTO: OrderConfirmationDTO)
}
