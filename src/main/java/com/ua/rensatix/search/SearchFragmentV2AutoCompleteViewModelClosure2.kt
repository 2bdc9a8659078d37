package com.ua.rensatix.search

import androidx.lifecycle.ViewModelProvider
import com.ua.rensatix.search.viewmodel.AutoCompleteViewModel

/**
 * Supplies the factory for the fragment's auto-complete view model; each call builds a new
 * factory.
 */
internal object SearchFragmentV2AutoCompleteViewModelClosure2 : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = AutoCompleteViewModel.Factory()
}
