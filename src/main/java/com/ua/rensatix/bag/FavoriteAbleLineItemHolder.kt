package com.ua.rensatix.bag

/**
 * Every favoritable entry is also deletable, so it always carries a line item.
 */
sealed interface FavoriteAbleLineItemHolder : DeletableLineItemHolder
