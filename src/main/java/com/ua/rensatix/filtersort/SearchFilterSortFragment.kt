package com.ua.rensatix.filtersort

import androidx.fragment.app.viewModels
import com.ua.rensatix.search.data.SearchDataDomainInstance

class SearchFilterSortFragment: FilterSortFragment() {
    override val viewModel: FilterSortViewModel by viewModels {
        // Builds the view model over the search data domain.
        FilterSortViewModel.Factory(SearchDataDomainInstance)
    }
}
