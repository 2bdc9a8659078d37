package com.ua.rensatix.bluecore

/**
 * The event string selects the event type; properties carry the payload for that type.
 */
data class Event(
    val event: String,
    val properties: Properties
) {
    companion object {
        /**
         * Product events differ only in the event name; all but purchase pass a null total.
         */
        fun addToCart(materialCodes: List<String>, token: String, distinctId: String) =
            Event("add_to_cart", Properties.create(materialCodes, token, distinctId, null))

        fun addToFavorites(materialCodes: List<String>, token: String, distinctId: String) =
            Event("add_to_favorites", Properties.create(materialCodes, token, distinctId, null))

        /**
         * Identify sends no products or search term, only the customer with token and id.
         */
        fun identify(token: String, distinctId: String, customer: Customer) =
            Event("identify", Properties.createIdentify(token, distinctId, customer))

        fun productViewed(materialCodes: List<String>, token: String, distinctId: String) =
            Event("viewed_product", Properties.create(materialCodes, token, distinctId, null))

        fun purchase(materialCodes: List<String>, totalValue: Double, token: String, distinctId: String) =
            Event("purchase", Properties.create(materialCodes, token, distinctId, totalValue))

        fun removeFromCart(materialCodes: List<String>, token: String, distinctId: String) =
            Event("remove_from_cart", Properties.create(materialCodes, token, distinctId, null))

        fun removeFromFavorites(materialCodes: List<String>, token: String, distinctId: String) =
            Event("remove_from_favorites", Properties.create(materialCodes, token, distinctId, null))

        /**
         * Search carries only the term, with no product list or total.
         */
        fun search(searchTerm: String, token: String, distinctId: String) =
            Event("search", Properties.search(searchTerm, token, distinctId))
    }
}
