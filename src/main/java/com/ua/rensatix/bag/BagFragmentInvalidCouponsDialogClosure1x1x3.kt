package com.ua.rensatix.bag

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentBagBinding

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal class BagFragmentInvalidCouponsDialogClosure1x1x3(
    private val binding: FragmentBagBinding,
    private val fragment: BagFragment,
    private val activity: FragmentActivity
) : Consumer<Throwable> {
    /**
     * On failure, logs the error, hides the loading indicator and tells the user something went
     * wrong.
     */
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "BagFragment.invalidCouponsDialog: ")
        binding.loadingIndicator.visibility = View.GONE
        with(fragment) { activity?.snackBar(R.string.oops_something_went_wrong) }
    }
}
