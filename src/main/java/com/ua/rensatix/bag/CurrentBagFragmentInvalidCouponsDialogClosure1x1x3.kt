package com.ua.rensatix.bag

import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.functions.Consumer
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentCurrentBagBinding
import timber.log.Timber

/**
 * Error handler for the invalid-coupons request; it both clears the loading state and tells the
 * user.
 */
class CurrentBagFragmentInvalidCouponsDialogClosure1x1x3(
    private val binding: FragmentCurrentBagBinding,
    private val fragment: CurrentBagFragment,
    private val activity: FragmentActivity
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "CurrentBagFragment.invalidCouponsDialog: ")
        // Hides the spinner shown on subscribe; otherwise it would stay visible after a failure.
        binding.loadingIndicator.visibility = View.GONE
        fragment.snackBar(activity, R.string.oops_something_went_wrong)
    }
}
