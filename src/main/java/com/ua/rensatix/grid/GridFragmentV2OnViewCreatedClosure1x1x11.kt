package com.ua.rensatix.grid

import android.view.View
import android.widget.Toast
import com.ua.rensatix.R
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors that occur when clicking on a favorite button.
 */
internal class GridFragmentV2OnViewCreatedClosure1x1x11(
    private val view: View,
) : Consumer<Throwable> {
    /**
     * Called when an error occurs.
     */
    override fun accept(it: Throwable) {
        // Logs with the stack trace, then shows a short toast so the user knows the favorite
        // change was not saved.
        Timber.e(it, "GridFragmentV2.favoriteClickObservable: ")
        Toast.makeText(
            view.context,
            view.context.getString(R.string.issue_with_saving_that_item_sorry),
            Toast.LENGTH_SHORT
        ).show()
    }
}
