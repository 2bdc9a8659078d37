package com.ua.rensatix.grid

import timber.log.Timber

/**
 * Logs when the pages of the product grid are updated.
 *
 * @param adapter The product grid adapter.
 */
internal class GridFragmentV2OnViewCreatedClosure1x1x6(
    private val adapter: GridAdapter2,
) : () -> Unit {
    /**
     * Logs when the pages of the product grid are updated.
     */
    override fun invoke() =
        Timber.d("GridFragmentV2.onPagesUpdatedListener: ${adapter.itemCount}")
}
