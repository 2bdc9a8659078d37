package com.ua.rensatix.common.util

import com.ua.rensatix.R

/**
 * idFromServer is the sort key exchanged with the server. The display strings feed the sort dialog
 * and action label, and the two icons cover the unapplied and applied states.
 */
enum class SortOrderEnum(val idFromServer: String,
                         val dialogDisplayString: String,
                         val actionTextString: String,
                         val iconResourceId: Int,
                         val appliedIconResourceId: Int) {
    /**
     * DEFAULT uses one icon for both states, and its dialog entry reads "Reset".
     */
    DEFAULT("Default", "Reset", "SORT BY", R.drawable.reset_icon, R.drawable.reset_icon),
    NEWEST("newest", "Newest", "NEWEST", R.drawable.newest_icon_default, R.drawable.newest_icon_applied),
    BEST_SELLING("top-sellers", "Best Selling", "BEST SELLING", R.drawable.best_icon_default, R.drawable.best_icon_applied),
    HIGHEST_RATED("top-rated", "Highest Rated", "RATING", R.drawable.highest_rated_icon_default, R.drawable.highest_rated_icon_applied),
    /**
     * Both price orders share the action text "PRICE" and differ only by icons and dialog text.
     */
    PRICE_LOW_TO_HIGH("price-low-high", "Price - Low To High", "PRICE", R.drawable.price_high_icon_default, R.drawable.price_high_icon_applied),
    PRICE_HIGH_TO_LOW("price-high-low", "Price - High To Low", "PRICE", R.drawable.price_low_icon_default, R.drawable.price_low_icon_applied);

    companion object {
        /** The order whose server id is [id], or null for an id the app doesn't know. */
        fun fromServerIdString(id: String?): SortOrderEnum? = values().firstOrNull { it.idFromServer == id }
    }
}
