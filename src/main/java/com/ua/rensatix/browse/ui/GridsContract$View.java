package com.ua.rensatix.browse.ui;

import com.ua.velsania.model.common.Story;
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO;

/**
 * The resetGrid flag tells the view whether to clear the grid before showing this page of results
 * or to add them to what is already shown.
 */
public interface GridsContract$View {
    void onGrid(Story grid);

    void onSearch(
            String searchQueryUrn,
            SearchResultsDTO searchResults,
            int page,
            boolean resetGrid);

    void onError(Throwable error);
}
