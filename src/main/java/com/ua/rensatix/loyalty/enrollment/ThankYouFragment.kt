package com.ua.rensatix.loyalty.enrollment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.navOptions
import com.ua.rensatix.NavGraphDirections
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentThankYouBinding

class ThankYouFragment : Fragment(R.layout.fragment_thank_you) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentThankYouBinding.bind(view)

        binding.continueShoppingButton.setOnClickListener {
            // Null means this fragment is no longer the current destination, so a repeated tap
            // does nothing.
            findSafeNavController(R.id.thank_you_fragment)?.navigate(
                NavGraphDirections.toBrowse(),
                navOptions {
                    // Clears the stack back to R.id.a_more but keeps that entry, so back from
                    // browse returns there instead of to this screen or enrollment.
                    popUpTo(R.id.a_more) {
                        inclusive = false
                    }
                    anim {
                        enter = R.anim.enter_from_left
                        exit = R.anim.leave_right
                    }
                }
            )
        }
    }
}
