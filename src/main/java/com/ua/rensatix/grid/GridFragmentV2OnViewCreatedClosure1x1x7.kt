package com.ua.rensatix.grid

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.ua.rensatix.databinding.FragmentGridV2Binding
import timber.log.Timber

/**
 * Renders the load state of the grid fragment.
 */
internal class GridFragmentV2OnViewCreatedClosure1x1x7(
    private val binding: FragmentGridV2Binding,
    private val adapter: GridAdapter2,
) : (CombinedLoadStates) -> Unit {
    /**
     * Renders the load state of the grid fragment.
     *
     * @param loadState The load state of the grid fragment.
     */
    override fun invoke(loadState: CombinedLoadStates) {
        // The indicator shows only for a first load with nothing on screen; a refresh over
        // existing items keeps the old grid visible instead of a spinner.
        Timber.d("GridFragmentV2.loadStateListener: $loadState")
        binding.loadingIndicator.isVisible =
            loadState.source.refresh == LoadState.Loading &&
            adapter.itemCount == 0
        // The grid hides while refreshing and when the result is empty, so zero items after
        // loading leaves both indicator and grid hidden.
        binding.coordinator.isVisible =
            loadState.source.refresh != LoadState.Loading &&
            adapter.itemCount > 0
    }
}
