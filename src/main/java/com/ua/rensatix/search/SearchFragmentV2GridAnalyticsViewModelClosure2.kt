package com.ua.rensatix.search

import androidx.lifecycle.ViewModelProvider
import com.ua.rensatix.grid.GridAnalyticsViewModel

/**
 * Supplies the factory for the fragment's grid analytics view model; each call builds a new
 * factory.
 */
internal object SearchFragmentV2GridAnalyticsViewModelClosure2 : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = GridAnalyticsViewModel.Factory()
}
