package com.ua.rensatix.loyalty.locker

import android.view.View
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentRewardsLockerBinding
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Observes isWalletPassEnabled [RewardsLockerFragment].
 */
internal class RewardsLockerFragmentOnViewCreatedClosure1x5(
    private val binding: FragmentRewardsLockerBinding,
    private val fragment: RewardsLockerFragment
) : Consumer<Boolean> {

    /**
     * Runs on every emission, so the click listener is replaced each time rather than stacked.
     */
    override fun accept(it: Boolean) {
        Timber.d("RewardsLockerFragment.isWalletPassEnabled: $it")

        // === Binding
        binding.mobilePass.visibility = if (!it) View.GONE else View.VISIBLE

        // === Navigation
        binding.mobilePass.setOnClickListener { _ ->
            fragment.findSafeNavController(R.id.rewards_locker)?.let { navController ->
                navController.navigate(
                    RewardsLockerFragmentDirections.rewardsLockerFragmentToMobilePassDialogFragment()
                )
            }
        }
    }
}
