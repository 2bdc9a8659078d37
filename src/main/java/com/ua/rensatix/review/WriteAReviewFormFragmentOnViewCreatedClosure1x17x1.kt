package com.ua.rensatix.review

import androidx.core.view.isVisible
import com.ua.rensatix.databinding.FragmentWriteAReviewFormBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * Returns the submit button and loading indicator to their idle state when a submit fails.
 */
internal class WriteAReviewFormFragmentOnViewCreatedClosure1x17x1(
    private val binding: FragmentWriteAReviewFormBinding
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        binding.submit.isEnabled = true
        binding.loadingIndicator.isVisible = false
    }
}
