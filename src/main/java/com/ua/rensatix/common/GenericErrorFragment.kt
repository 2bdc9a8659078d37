package com.ua.rensatix.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentGenericErrorBinding

/** Generic error fragment. */
class GenericErrorFragment : Fragment(R.layout.fragment_generic_error) {

    private val navArgs: GenericErrorFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentGenericErrorBinding.bind(view)
        // Links the toolbar to the nav controller so its up button and title follow the current
        // destination.
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())
        // Passes a nullable String to setText, so a null message leaves the view with empty text.
        binding.errorMessage.setText(navArgs.errorMessage)
    }
}
