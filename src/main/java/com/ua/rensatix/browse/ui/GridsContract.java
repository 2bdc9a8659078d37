/*
 * Declares the callbacks a grid screen gets: a grid story, or a page of search results together
 * with the query's searchQueryUrn and its page number.
 */
package com.ua.rensatix.browse.ui;

import com.ua.velsania.model.common.Story;
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO;

public interface GridsContract {
    /**
     * The resetGrid flag tells the view whether to clear the grid before showing this page of results
     * or to add them to what is already shown.
     */
    interface View {
        void onGrid(Story grid);

        void onSearch(
                String searchQueryUrn,
                SearchResultsDTO searchResults,
                int page,
                boolean resetGrid);

        void onError(Throwable error);
    }
}
