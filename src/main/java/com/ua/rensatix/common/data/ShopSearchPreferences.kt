package com.ua.rensatix.common.data

class ShopSearchPreferences {

    var recentSearch: String? = null

    override fun toString(): String {
        // A null recentSearch is formatted as "null".
        return java.lang.String.format(
            "recentSearch: %s",
            recentSearch
        )
    }
}
