package com.ua.rensatix.loyalty.apparelredemption

import android.widget.Toast


import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes the error generated while attempting to add to bag.
 */
internal class ApparelRedemptionFragmentOnViewCreatedClosure1x7x4(
        private val binding: FragmentApparelRedemptionBinding,
        private val fragment: ApparelRedemptionFragment
) : Consumer<Any> {

    /**
     * Alerts the user that the attempt to add to bag has failed.
     */
    override fun accept(it: Any?) { accept(it as Throwable) }

    /**
     * Alerts the user that the attempt to add to bag has failed.
     */
    fun accept(it: Throwable) = Timber.e(it, "ApparelRedemptionFragment.addToBag").run {
        // Hide the loading indicator first, or it stays visible after a failed add to bag.
        binding.loadingIndicator.visible(false)
        // The activity is null when the fragment is detached, and then no toast is shown.
        fragment.activity?.let {
            Toast.makeText(it, R.string.please_try_again, Toast.LENGTH_SHORT).show()
        }
    }
}
