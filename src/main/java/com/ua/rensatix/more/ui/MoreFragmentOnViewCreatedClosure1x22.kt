package com.ua.rensatix.more.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object MoreFragmentOnViewCreatedClosure1x22 : Consumer<Throwable> {
    /**
     * Only logs; the rewards item keeps its last visibility and listener.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "MoreFragment.viewModel.rewardsItemState")
    }
}
