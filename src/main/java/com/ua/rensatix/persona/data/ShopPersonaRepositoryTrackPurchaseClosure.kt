package com.ua.rensatix.persona.data

import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO

import java.util.Date

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * @suppress
 */
internal class ShopPersonaRepositoryTrackPurchaseClosure(
    private val orderConfirmationDTO: OrderConfirmationDTO,
    private val repository: ShopPersonaRepository
) : suspend (CoroutineScope) -> Unit {

    /**
     * Adds one "buy" feedback item per line item, each stamped with the current time in
     * milliseconds.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            orderConfirmationDTO.lineItems.forEach { lineItem ->
                repository.addFeedbackItem(
                    FeedbackItem(
                        timeStamp = Date().time,
                        categoryIds = lineItem.product.gender?.let { listOf(repository.getCategoryId(it)) } ?: emptyList(),
                        storyId = null,
                        feedbackType = "buy"
                    )
                )
            }
        } catch (throwable: Throwable) {
            // Any failure stops the remaining line items, but it is logged and never rethrown to
            // the caller.
            Timber.e(throwable, "ShopPersonaRepository.trackPurchase:")
        }
    }
}
