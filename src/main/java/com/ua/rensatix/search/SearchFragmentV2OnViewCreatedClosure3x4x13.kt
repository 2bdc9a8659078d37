package com.ua.rensatix.search

import android.view.View
import android.widget.Toast
import com.ua.rensatix.R
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * On a failed favorite save, logs and tells the user with a short toast.
 */
internal class SearchFragmentV2OnViewCreatedClosure3x4x13(private val view: View) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchFragmentV2.favoriteClickObservable: ")
        Toast.makeText(
            view.context,
            view.context.getString(R.string.issue_with_saving_that_item_sorry),
            Toast.LENGTH_SHORT
        ).show()
    }
}
