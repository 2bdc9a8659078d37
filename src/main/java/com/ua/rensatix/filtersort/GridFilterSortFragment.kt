package com.ua.rensatix.filtersort

import androidx.fragment.app.viewModels
import com.ua.rensatix.search.data.GridSearchDataDomainInstance

/**
 * Same filter and sort screen as the for-you variant, but filters apply to the grid search data
 * domain.
 */
internal class GridFilterSortFragment : FilterSortFragment() {

    override val viewModel: FilterSortViewModel by viewModels {
        FilterSortViewModel.Factory(
            searchDataDomain = GridSearchDataDomainInstance
        )
    }
}
