package com.ua.rensatix.search.ui

import com.ua.velsania.model.keywordzone.KeywordZone
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO

/**
 * Contract between the search screen and whoever performs the search.
 */
interface SearchContract {

    /**
     * Callbacks the search screen receives with results, failures and suggestions.
     */
    interface View {

        /**
         * Method that is called when the search was successfully performed.
         *
         * @param searchDTO    The search result.
         * @param keywordZone  The keyword zone of the search.
         */
        fun onSearch(searchDTO: SearchResultsDTO?, keywordZone: KeywordZone?)

        /**
         * Method that is called when the search was successfully performed.
         *
         * @param searchDTO    The search result.
         * @param action       The action that the search results should be used for.
         * @param keywordZone  The keyword zone of the search.
         */
        fun onSearch(searchDTO: SearchResultsDTO?, action: Int, keywordZone: KeywordZone?)

        /**
         * Method that is called when fetching the products for the next page failed.
         */
        fun onNextError()

        /**
         * Method that is called when the search failed.
         */
        fun onError()

        /**
         * Method that is called when returning suggested searches
         */
        fun onSuggestedSearches(suggestedSearches: List<String>)
    }
}
