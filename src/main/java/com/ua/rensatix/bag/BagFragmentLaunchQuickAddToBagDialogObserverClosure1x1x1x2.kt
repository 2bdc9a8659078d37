package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.components.R

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Error handler for removing an item from the quick add-to-bag dialog.
 */
internal class BagFragmentLaunchQuickAddToBagDialogObserverClosure1x1x1x2(
    private val fragment: BagFragment
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "BagFragment.launchQuickAddToBagDialog.remove:")
        // The snackbar needs an activity; if the fragment is detached it only logs.
        fragment.activity?.let { activity ->
            with(fragment) { activity.snackBar(R.string.generic_error_message) }
        }
    }
}
