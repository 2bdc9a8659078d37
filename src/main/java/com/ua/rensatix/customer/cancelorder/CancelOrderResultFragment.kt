package com.ua.rensatix.customer.cancelorder

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.PopUpToBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.navigation.ui.NavigationUI
import com.ua.rensatix.NavGraphDirections
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentCancelOrderResultBinding

/**
 * Shows the outcome of a cancel-order request, chosen by the required "success" nav argument, and
 * sets the one button's action to match.
 */
class CancelOrderResultFragment : Fragment(R.layout.fragment_cancel_order_result) {

    private val args: CancelOrderResultFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentCancelOrderResultBinding.bind(view)

        val toolbar = binding.toolbar
        NavigationUI.setupWithNavController(toolbar, findNavController())

        if (args.success) {
            binding.statusIcon.setImageResource(R.drawable.cancel_order_success)
            binding.header.setText(R.string.cancel_order_result_header_success)
            binding.message.setText(R.string.cancel_order_result_message_success)
            binding.continueButton.setText(R.string.done)

            binding.continueButton.setOnClickListener {
                // Returns null when the current destination is not cancel_order_result, so a
                // repeated tap after navigation has begun does nothing.
                findSafeNavController(R.id.cancel_order_result)?.navigate(
                    NavGraphDirections.toBrowse(),
                    navOptions {
                        // Clears the back stack down to a_more while keeping a_more, so Back from
                        // browse cannot return to this result screen.
                        popUpTo(R.id.a_more) { PopUpToBuilder().inclusive = false }
                        anim {
                            enter = R.anim.enter_from_left
                            exit = R.anim.leave_right
                        }
                    },
                )
            }
        } else {
            binding.statusIcon.setImageResource(R.drawable.cancel_order_failure)
            binding.header.setText(R.string.cancel_order_result_header_failure)
            // Only the failure header is recoloured; the success branch keeps the layout's default
            // colour.
            binding.header.setTextColor(ContextCompat.getColor(binding.header.context, R.color.red))
            binding.message.setText(R.string.cancel_order_result_message_failure)
            binding.continueButton.setText(R.string.cancel_order_result_button_failure)

            binding.continueButton.setOnClickListener {
                // Goes back one step so the user lands where the cancel was attempted and can
                // retry.
                findSafeNavController(R.id.cancel_order_result)?.navigateUp()
            }
        }
    }
}
