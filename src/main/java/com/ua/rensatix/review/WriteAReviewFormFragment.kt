package com.ua.rensatix.review

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.SubmitReview
import com.ua.rensatix.common.log.ViewWriteReview
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentWriteAReviewFormBinding
import com.ua.rensatix.misc.ui.PrivacyActivity
import com.ua.rensatix.misc.ui.TermsAndConditionsActivity
import com.ua.rensatix.review.viewmodels.WriteAReviewFormViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import kotlin.math.roundToInt

class WriteAReviewFormFragment: Fragment(R.layout.fragment_write_a_review_form) {

    private val navArgs by navArgs<WriteAReviewFormFragmentArgs>()

    /**
     * The factory needs the navigation argument, so the view model can only be created once the
     * fragment has its arguments.
     */
    internal val viewModel by viewModels<WriteAReviewFormViewModel> {
        WriteAReviewFormViewModel.Factory(navArgs.navArg)
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Only the view-scoped subscriptions are dropped here so the same container can be reused
        // when the view is recreated; the final dispose happens in onDestroy.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentWriteAReviewFormBinding.bind(view)
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())
        with(navArgs.analytics) { AnalyticEvent.logEvent(ViewWriteReview(ratingsCount, averageReviewRating)) }

        // Leaving with unsaved input asks for confirmation first; otherwise the screen closes at
        // once.
        binding.toolbar.setNavigationOnClickListener { view ->
            if (viewModel.showAbandonDialog()) {
                AlertDialog.Builder(view.context, R.style.AlertDialogTheme)
                    .setTitle(R.string.are_you_sure)
                    .setMessage(R.string.your_changes_will_not_be_saved)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        findSafeNavController(R.id.write_a_review_form)?.navigateUp()
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            } else {
                findSafeNavController(R.id.write_a_review_form)?.navigateUp()
            }
        }

        with(binding) {
            reviewTitle.doAfterTextChanged { viewModel.setReviewTitle(it?.toString() ?: "") }
            reviewBody.doAfterTextChanged { viewModel.setReviewBody(it?.toString() ?: "") }
            recommendRadioGroup.setOnCheckedChangeListener { _, id ->
                when (id) {
                    R.id.recommend_yes -> viewModel.setRecommend(true)
                    R.id.recommend_no -> viewModel.setRecommend(false)
                }
            }
            displayName.doAfterTextChanged { viewModel.setDisplayName(it?.toString() ?: "") }
            location.doAfterTextChanged { viewModel.setLocation(it?.toString() ?: "") }
            email.doAfterTextChanged { viewModel.setEmail(it?.toString() ?: "") }

            val ratingMessages = root.context.resources.getStringArray(R.array.rating_messages)
            ratingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    Timber.d("WriteAReviewFormFragment.ratingBar.onRatingBarChangeListener: $rating")
                    // Half-star values are rounded to a whole number, so 3.5 is stored as 4.
                    val ratingInt = rating.roundToInt()
                    viewModel.setRating(ratingInt)

                    // Picking a rating clears any earlier missing-rating error.
                    ratingMessage.visibility = View.VISIBLE
                    ratingErrorMessage.visibility = View.GONE
                    // A rounded rating of N picks message N-1 of the array; a rating of 0 (cleared
                    // bar) or one past the array's end yields a null text instead of a crash.
                    ratingMessage.text = ratingMessages.getOrNull(ratingInt - 1)
                }

            terms.setOnClickListener {
                it.context.startActivity(Intent(view.context, TermsAndConditionsActivity::class.java))
            }
            // Once checked, the default drawable replaces whatever error style was shown for an
            // unchecked box; unchecking leaves the drawable as it is.
            termsCheckbox.setOnCheckedChangeListener { compoundButton, isChecked ->
                activity?.dismissKeyboard()
                if (isChecked) {
                    termsCheckbox.setButtonDrawable(R.drawable.checkbox_selector)
                }
            }

            ratingTerms.setOnClickListener {
                it.context.startActivity(Intent(view.context, PrivacyActivity::class.java))
            }
            ratingTermsCheckbox.setOnCheckedChangeListener { compoundButton, isChecked ->
                activity?.dismissKeyboard()
                if (isChecked) {
                    ratingTermsCheckbox.setButtonDrawable(R.drawable.checkbox_selector)
                }
            }
        }

        // Results from the athlete type and size screens come back through this entry's saved
        // state, so they are observed with the view lifecycle and survive the return navigation.
        findSafeNavController(R.id.write_a_review_form)?.currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Pair<Int, String>>(ATHLETE_TYPE_KEY)?.observe(viewLifecycleOwner) { athleteTypePair ->
                    viewModel.setAthleteTypeId(athleteTypePair.first)
                    viewModel.setAthleteType(athleteTypePair.second)
                    with(binding.selectedAthleteType) {
                        // A pair with a null name hides the label instead of showing an empty row.
                        visibility = if (athleteTypePair.second != null) View.VISIBLE else View.GONE
                        text = athleteTypePair.second
                    }
        }
        binding.athleteType.setOnClickListener {
            findSafeNavController(R.id.write_a_review_form)?.navigate(
                    WriteAReviewFormFragmentDirections.toAthleteTypeSelection(viewModel.athleteTypeId)
            )
        }

        findSafeNavController(R.id.write_a_review_form)?.currentBackStackEntry?.savedStateHandle
                ?.getLiveData<String>(SIZE_KEY)?.observe(viewLifecycleOwner) { value ->
                    viewModel.setSize(value)
                    with(binding.selectedSize) {
                        visibility = if (value != null) View.VISIBLE else View.GONE
                        text = value
                    }
                }
        binding.size.setOnClickListener { _ ->
            viewModel.sizeListSingle.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    WriteAReviewFormFragmentOnViewCreatedClosure1x16x1(this),
                    WriteAReviewFormFragmentOnViewCreatedClosure1x16x2,
                    compositeDisposable
            )
        }

        with(binding) {
            submit.setOnClickListener {
                // The button is disabled at once so a second tap cannot send a duplicate review
                // while the first is in flight.
                submit.isEnabled = false

                // Earlier field errors are cleared before validation runs again so only current
                // problems are shown.
                reviewTitleLayout.helperText = null
                reviewBodyLayout.helperText = null
                displayNameLayout.helperText = null
                emailLayout.helperText = null

                loadingIndicator.visibility = View.VISIBLE
                // Both checkbox states are passed in so the view model can refuse submission when
                // either consent is missing.
                viewModel.submit(didAcceptTerms = termsCheckbox.isChecked, didAcceptRatingTerms = ratingTermsCheckbox.isChecked)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnError(WriteAReviewFormFragmentOnViewCreatedClosure1x17x1(this))
                        .subscribe(
                                {
                                    Timber.d("WriteAReviewFormFragment.submit: ")
                                    findSafeNavController(R.id.write_a_review_form)?.navigate(
                                            WriteAReviewFormFragmentDirections.confirmReview()
                                    )
                                    // The submit event is logged with the same rating figures as
                                    // the view event plus the section the user came from.
                                    with (navArgs) {
                                        AnalyticEvent.logEvent(
                                                SubmitReview(
                                                        analytics.ratingsCount,
                                                        analytics.averageReviewRating,
                                                        fromSiteSection
                                                )
                                        )
                                    }
                                },
                                WriteAReviewFormFragmentOnViewCreatedClosure1x17x3(this),
                                compositeDisposable
                        )
            }
        }
    }

    /**
     * Carried in the navigation arguments, so it must be Parcelable.
     */
    @Parcelize
    data class WriteAReviewAnalyticData(
            val ratingsCount: Int,
            val averageReviewRating: String
    ): Parcelable

    companion object {
        /**
         * These keys must match the ones the selection screens write into the saved state.
         */
        const val ATHLETE_TYPE_KEY = "ATHLETE_TYPE_KEY"
        const val SIZE_KEY = "SIZE_KEY"
    }
}
