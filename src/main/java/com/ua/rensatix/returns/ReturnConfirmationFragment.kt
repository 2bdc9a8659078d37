package com.ua.rensatix.returns

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.PopUpToBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.navigation.ui.setupWithNavController
import com.ua.rensatix.NavGraphDirections
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.ReturnConfirmationViewed
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentReturnConfirmationBinding

/**
 * Final screen of the return flow; shows the address the confirmation email goes to and offers a
 * way back to browsing.
 */
class ReturnConfirmationFragment : Fragment(R.layout.fragment_return_confirmation) {

    private val navArgs: ReturnConfirmationFragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()
        // Logged in onResume rather than onViewCreated, so it fires again each time the screen
        // returns to the foreground.
        AnalyticEvent.logEvent(ReturnConfirmationViewed())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentReturnConfirmationBinding.bind(view)
        binding.toolbar.setupWithNavController(findNavController())
        binding.confirmedEmail.text = navArgs.labelEmailRecipient
        binding.continueShopping.setOnClickListener {
            // Null when the current destination is no longer this screen, so a repeated tap does
            // not navigate twice.
            findSafeNavController(R.id.return_confirmation)?.navigate(NavGraphDirections.toBrowse(), navOptions {
                // Clears the back stack down to the a_more destination but keeps it, so Back from
                // browse does not reopen the confirmation.
                popUpTo(R.id.a_more) {
                    // Sets a property on a fresh builder, not on the receiver of this block, so it
                    // does not change this popUpTo.
                    PopUpToBuilder().inclusive = false
                }
                anim {
                    enter = R.anim.enter_from_left
                    exit = R.anim.leave_right
                }
            })
        }
    }
}
