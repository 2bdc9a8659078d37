package com.ua.rensatix.review

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentWriteAReviewFormBinding
import com.ua.rensatix.review.viewmodels.WriteAReviewFormViewModel
import com.ua.rensatix.review.viewmodels.WriteAReviewFormViewModel.ErrorMessage.External
import com.ua.rensatix.review.viewmodels.WriteAReviewFormViewModel.ErrorMessage.Internal
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class WriteAReviewFormFragmentOnViewCreatedClosure1x17x3(
    private val binding: FragmentWriteAReviewFormBinding
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "WriteAReviewFormFragment.submit: ")

        // Other errors are only logged; only field validation errors update the form.
        if (e is WriteAReviewFormViewModel.InvalidFormFieldsError) {
            // Every reported error is shown at once, so several fields can be marked by a single
            // submit.
            for (errorState in e.errorStates) {
                when (errorState) {
                    is WriteAReviewFormViewModel.ErrorState.RatingRequired -> {
                        // Scrolls to the top so the rating error is in view.
                        binding.scrollView.smoothScrollTo(0, 0)
                        // Invisible rather than gone keeps the layout space while the error
                        // message shows in its place.
                        binding.ratingMessage.isInvisible = true
                        binding.ratingErrorMessage.isVisible = true
                    }
                    is WriteAReviewFormViewModel.ErrorState.CustomerRatingsTermsAndConditionsRequired -> {
                        binding.ratingTermsCheckbox.setButtonDrawable(R.drawable.checkbox_unchecked_error)
                    }
                    is WriteAReviewFormViewModel.ErrorState.TermsAndConditionsRequired -> {
                        binding.termsCheckbox.setButtonDrawable(R.drawable.checkbox_unchecked_error)
                    }
                    is Internal -> {
                        // The when is exhaustive over Internal, so adding a new Internal case
                        // breaks the build until it is mapped to a field.
                        val textInputLayout = when (errorState) {
                            Internal.TitleRequired -> binding.reviewTitleLayout
                            Internal.ReviewRequired,
                            Internal.ReviewMinCharCount -> binding.reviewBodyLayout
                            Internal.DisplayNameRequired,
                            Internal.DisplayNameMinCharCount -> binding.displayNameLayout
                            Internal.EmailRequired,
                            Internal.EmailInvalid -> binding.emailLayout
                        }
                        // The message resource is formatted with the error's argument, such as a
                        // minimum character count.
                        textInputLayout.helperText = binding.root.context.getString(
                            errorState.messageResId,
                            errorState.arg
                        )
                    }
                    is External -> when (errorState) {
                        is External.DisplayName -> binding.displayNameLayout.helperText =
                                errorState.message
                        is External.GenericMessage -> {
                            // Generic server messages are not tied to one field, so they appear in
                            // a snackbar.
                            Snackbar.make(
                                binding.root, errorState.message,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
