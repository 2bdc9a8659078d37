package com.ua.rensatix.loyalty.enrollment

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.navigateToDestinationWithId
import com.ua.rensatix.databinding.FragmentYouAreInBinding
import com.ua.rensatix.loyalty.locker.RewardsLockerFragment

class YouAreInFragment : Fragment(R.layout.fragment_you_are_in) {

    private val args: YouAreInFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returns null and does nothing when the nav controller is no longer at
        // you_are_in_fragment, e.g. after a double tap.
        fun popupAndNavigate(@IdRes destinationId: Int) = findSafeNavController(R.id.you_are_in_fragment)?.run {
            // Clears enrollment screens back to more_home, keeping it, before navigating onward.
            popBackStack(R.id.more_home, false)
            navigateToDestinationWithId(destinationId)
        }
        val binding = FragmentYouAreInBinding.bind(view)

        binding.continueShopping.setOnClickListener {
            popupAndNavigate(R.id.browse)
        }

        binding.viewRewardLocker.setOnClickListener {
            findSafeNavController(R.id.you_are_in_fragment)?.run {
                // Same back-stack trim as popupAndNavigate before the deep link is sent.
                popBackStack(R.id.more_home, false)
                // Goes through a pending intent so rewards_locker opens with the deep-link
                // arguments for args.rewardId; the return value is dropped.
                return@setOnClickListener createDeepLink()
                    .setDestination(R.id.rewards_locker)
                    .setArguments(RewardsLockerFragment.deeplinkArguments(args.rewardId))
                    .createPendingIntent()
                    .send()
            }
        }
    }
}
