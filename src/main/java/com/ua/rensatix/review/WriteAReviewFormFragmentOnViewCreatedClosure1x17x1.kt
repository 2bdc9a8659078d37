package com.ua.rensatix.review

import androidx.core.view.isVisible
import com.ua.rensatix.databinding.FragmentWriteAReviewFormBinding
import k7.g

/**
 * Returns the submit button and loading indicator to their idle state when a submit fails.
 */
internal class WriteAReviewFormFragmentOnViewCreatedClosure1x17x1(
    private val binding: FragmentWriteAReviewFormBinding
) : g<Throwable> {
    override fun accept(e: Throwable) {
        binding.submit.isEnabled = true
        binding.loadingIndicator.isVisible = false
    }
}
