package com.ua.rensatix.grid

import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel factory provider for [GridAnalyticsViewModel].
 */
internal object GridFragmentV2GridAnalyticsViewModelClosure2 : () -> ViewModelProvider.Factory {
    /**
     * Returns a ViewModel factory for the analytics view model [GridAnalyticsViewModel].
     */
    override fun invoke(): ViewModelProvider.Factory = GridAnalyticsViewModel.Factory()
}
