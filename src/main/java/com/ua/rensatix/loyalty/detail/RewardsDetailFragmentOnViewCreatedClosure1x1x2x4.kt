package com.ua.rensatix.loyalty.detail

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.ua.zenvenix.ecomm.uacapi.apollo.LoyaltyUacapiError
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentRewardsDetailBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error handler that tells a duplicate coupon apart from any other failure.
 */
internal class RewardsDetailFragmentOnViewCreatedClosure1x1x2x4(private val binding: FragmentRewardsDetailBinding) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Only this error code from LoyaltyUacapiError gets the dialog; every other throwable
        // falls through to the generic toast.
        if ((throwable is LoyaltyUacapiError) &&
            (throwable.errorCode == "COUPON_ALREADY_IN_BASKET")
        ) {
            // The OK button has no listener, so tapping it only dismisses the dialog.
            AlertDialog
                .Builder(binding.root.context, R.style.AlertDialogTheme)
                .setTitle(R.string.this_reward_is_already_in_your_bag)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show()
        } else {

            Toast.makeText(
                binding.root.context,
                binding.root.context.getString(R.string.please_try_again),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
