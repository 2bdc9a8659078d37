package com.ua.rensatix.filtersort

import androidx.fragment.app.viewModels
import com.ua.rensatix.search.data.SearchV2DataDomainInstance

class SearchV2FilterSortFragment: FilterSortFragment() {
    override val viewModel: FilterSortViewModel by viewModels {
        // Builds the view model over the V2 search data domain.
        FilterSortViewModel.Factory(SearchV2DataDomainInstance)
    }
}
