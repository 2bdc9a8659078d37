package com.ua.rensatix.loyalty.detail

import android.widget.Toast

import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class AddToBagErrorHandler(
    private val binding: FragmentApparelRedemptionBinding,
    private val fragment: ApparelRedemptionFragment
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "ApparelRedemptionFragment.addToBag")
        // The spinner is hidden even when no toast can be shown.
        binding.loadingIndicator.visible(false)
        // activity is null once the fragment is detached, and in that case the toast is skipped.
        fragment.activity?.let {
            Toast.makeText(it, R.string.please_try_again, Toast.LENGTH_SHORT)
                .show()
        }
    }

}
