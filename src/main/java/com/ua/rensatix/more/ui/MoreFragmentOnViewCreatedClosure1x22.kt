package com.ua.rensatix.more.ui

import k7.g
import timber.log.Timber

internal object MoreFragmentOnViewCreatedClosure1x22 : g<Throwable> {
    /**
     * Only logs; the rewards item keeps its last visibility and listener.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "MoreFragment.viewModel.rewardsItemState")
    }
}
