package com.ua.rensatix.filtersort

import androidx.fragment.app.viewModels
import com.ua.rensatix.search.data.ForYouSearchDataDomainInstance

/**
 * Same filter and sort screen as the grid variant; only the search data domain behind the view
 * model differs.
 */
internal class ForYouFilterSortFragment : FilterSortFragment() {

    override val viewModel: FilterSortViewModel by viewModels {
        FilterSortViewModel.Factory(
            searchDataDomain = ForYouSearchDataDomainInstance
        )
    }
}
