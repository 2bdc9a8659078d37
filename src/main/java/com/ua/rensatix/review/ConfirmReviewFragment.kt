package com.ua.rensatix.review

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI

import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentConfirmReviewBinding

internal class ConfirmReviewFragment : Fragment(R.layout.fragment_confirm_review) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        FragmentConfirmReviewBinding.bind(view).apply {

            // Wires the toolbar's up navigation to the same controller the Done button pops.
            NavigationUI.setupWithNavController(
                toolbar,
                findNavController()
            ).also {
                done.setOnClickListener {
                    // Done and up both leave the confirmation screen by popping the back stack,
                    // never by navigating forward.
                    findNavController().popBackStack()
                }
            }

        }
    }
}
