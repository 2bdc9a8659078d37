package com.ua.rensatix.review.viewmodels

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.core.util.PatternsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bazaarvoice.bvandroidsdk.Action
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionException
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionRequest
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionResponse
import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.models.GetProductInput
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.pdp.data.ProductDetailsRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.SingleSubject
import timber.log.Timber

class WriteAReviewFormViewModel(
    navArg: ProductDetailNavArg,
    productDetailsRepository: ProductDetailsRepository = ShopApplication.applicationInstance.component().provideProductRepository(),
    private val bazaarVoiceClient: BVConversationsClient = ShopApplication.applicationInstance.component().provideBVConversationsClient(),
    private val scheduler: Scheduler = Schedulers.computation(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread()
) : ViewModel() {
    /**
     * The reviews server names the display name field so in its field errors.
     */
    private val bazaarVoiceDisplayNameKey = "usernickname"

    /**
     * Holds the product-detail load and any pending style-code waits. All of them are disposed in
     * onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    private val styleCodeSubject: SingleSubject<String> = SingleSubject.create()

    private val sizeListSubject: SingleSubject<List<String>> = SingleSubject.create()
    /**
     * Replays the size codes to every subscriber once the load succeeds. It never emits if the
     * load fails.
     */
    val sizeListSingle: Single<List<String>> = sizeListSubject
        .subscribeOn(scheduler)

    init {
        val getProductInput: GetProductInput = when (navArg) {
            is ProductDetailNavArg.StyleColorSizeCode ->
                GetProductInput.StyleCode(navArg.styleCode)
            is ProductDetailNavArg.UniversalProductCode ->
                GetProductInput.UpcCode(navArg.upcCode)
        }

        // Only the first emission is used. If the repository stream completes empty, firstOrError
        // fails; the error is logged and passed to the style code subject, and the size list
        // subject never emits.
        productDetailsRepository.getProductDetails(getProductInput)
            .firstOrError()
            .doOnSuccess { productDetails: ProductDetails ->
                Timber.d("WriteAReviewFormViewModel.productDetailsRepository.getProductDetails: $productDetails")
                // The style code is published before the size list. A submit made before the
                // product loads waits on this subject rather than failing.
                styleCodeSubject.onSuccess(productDetails.style)
            }
            .map { productDetails -> productDetails.sizes.map { it.code } }
            .subscribe(
                { sizeList ->
                    Timber.d("WriteAReviewFormViewModel.productDetailsRepository.getProductDetails: $sizeList")
                    sizeListSubject.onSuccess(sizeList)
                },
                { throwable ->
                    Timber.e(throwable, "WriteAReviewFormViewModel.productDetailsRepository.getProductDetails: ")
                    if (!styleCodeSubject.hasValue()) styleCodeSubject.onError(throwable)
                },
                compositeDisposable
            )
    }

    private val defaultEditState = ReviewData()

    private var userEditState = ReviewData()

    fun setAthleteType(athleteType: String?) {
        userEditState = userEditState.copy(athleteType = athleteType)
    }

    fun setAthleteTypeId(@IdRes athleteTypeId: Int) {
        userEditState = userEditState.copy(athleteTypeId = athleteTypeId)
    }

    fun setDisplayName(displayName: String) {
        userEditState = userEditState.copy(displayName = displayName)
    }

    fun setEmail(email: String) {
        userEditState = userEditState.copy(email = email)
    }

    fun setLocation(location: String) {
        userEditState = userEditState.copy(location = location)
    }

    /**
     * A rating of 0 is the "no rating" default and is rejected by submit as RatingRequired.
     */
    fun setRating(@IntRange(from = 0, to = 5) rating: Int) {
        userEditState = userEditState.copy(rating = rating)
    }

    fun setRecommend(recommendToFriend: Boolean) {
        userEditState = userEditState.copy(recommend = recommendToFriend)
    }

    fun setReviewBody(reviewBody: String) {
        userEditState = userEditState.copy(reviewBody = reviewBody)
    }

    fun setReviewTitle(reviewTitle: String) {
        userEditState = userEditState.copy(reviewTitle = reviewTitle)
    }

    fun setSize(size: String?) {
        userEditState = userEditState.copy(size = size)
    }

    val athleteTypeId: Int
        get() = userEditState.athleteTypeId

    val size: String?
        get() = userEditState.size

    fun showAbandonDialog(): Boolean {
        // Compares the whole ReviewData by value against the defaults. Setting a field back to its
        // default value counts as unchanged. Athlete type and size also count, even though they
        // are never submitted.
        return defaultEditState != userEditState
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    fun submit(
        didAcceptTerms: Boolean,
        didAcceptRatingTerms: Boolean
    ): Completable {
        Timber.d("WriteAReviewFormViewModel.submit: didAcceptTerms: $didAcceptTerms, didAcceptRatingTerms: $didAcceptRatingTerms")

        return Completable
            .create { emitter ->
                // Collect every failed form check; the review is only sent when none failed.
                val editState = userEditState
                // Every check runs, so the error lists all failing fields at once rather than
                // stopping at the first. A length check only fires when its field is non-blank, so
                // an empty field reports just the "required" error and never also the
                // minimum-length one.
                listOfNotNull<ErrorState>(
                    ErrorState.RatingRequired.takeIf { editState.rating == 0 },
                    ErrorMessage.Internal.TitleRequired.takeIf { editState.reviewTitle.isBlank() },
                    ErrorMessage.Internal.ReviewRequired.takeIf { editState.reviewBody.isBlank() },
                    ErrorMessage.Internal.ReviewMinCharCount.takeIf {
                        // Body length is counted in UTF-16 chars, including surrounding
                        // whitespace. For example, 49 letters plus one trailing space passes the
                        // 50 check.
                        editState.reviewBody.isNotBlank() && editState.reviewBody.length < 50
                    },
                    ErrorMessage.Internal.DisplayNameRequired.takeIf { editState.displayName.isBlank() },
                    ErrorMessage.Internal.DisplayNameMinCharCount.takeIf {
                        // The same rule as the body check, with a minimum of 4. For example, "Ann"
                        // fails and "Anna" passes.
                        editState.displayName.isNotBlank() && editState.displayName.length < 4
                    },
                    ErrorMessage.Internal.EmailRequired.takeIf { editState.email.isBlank() },
                    ErrorMessage.Internal.EmailInvalid.takeIf {
                        editState.email.isNotBlank() && !PatternsCompat.EMAIL_ADDRESS.matcher(editState.email).matches()
                    },
                    ErrorState.TermsAndConditionsRequired.takeIf { !didAcceptTerms },
                    ErrorState.CustomerRatingsTermsAndConditionsRequired.takeIf { !didAcceptRatingTerms }
                )
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        // Returns early so the review is never built or sent once any check fails.
                        emitter.onError(InvalidFormFieldsError(it))
                        return@create
                    }

                // Waits for the style code that init publishes once product details arrive. If
                // that load fails, the subject errors, and the returned Completable errors too.
                styleCodeSubject
                    .subscribeOn(scheduler)
                    .observeOn(mainScheduler)
                    .map { styleCode ->
                        ReviewSubmissionRequest.Builder(Action.Submit, styleCode)
                            .rating(userEditState.rating)
                            .title(userEditState.reviewTitle)
                            .reviewText(userEditState.reviewBody)
                            .isRecommended(userEditState.recommend)
                            .userNickname(userEditState.displayName)
                            .userLocation(userEditState.location)
                            .userEmail(userEditState.email)
                            .agreedToTermsAndConditions(didAcceptTerms && didAcceptRatingTerms)
                            .build()
                    }
                    .subscribe(
                        { request ->
                            bazaarVoiceClient.prepareCall(request).loadAsync(
                                object : ConversationsSubmissionCallback<ReviewSubmissionResponse> {
                                    override fun onSuccess(response: ReviewSubmissionResponse) {
                                        emitter.onComplete()
                                    }

                                    // A refusal of the display name is shown at that field; any
                                    // other refusal as a message.
                                    override fun onFailure(exception: ConversationsSubmissionException) {
                                        emitter.onError(InvalidFormFieldsError(listOf(
                                            exception.fieldErrors[bazaarVoiceDisplayNameKey]?.let { ErrorMessage.External.DisplayName(it) }
                                                ?: ErrorMessage.External.GenericMessage(exception.message.orEmpty())
                                        )))
                                    }
                                }
                            )
                        },
                        { throwable ->
                            Timber.e(throwable, "WriteAReviewFormViewModel.submit")
                            emitter.tryOnError(throwable)
                        },
                        compositeDisposable
                    )
            }
            .subscribeOn(scheduler)
    }

    /**
     * Carries every failed check in the order listed in submit, so the UI can flag all invalid
     * fields together.
     */
    class InvalidFormFieldsError(val errorStates: List<ErrorState>) : IllegalArgumentException()

    /**
     * RatingRequired and the two terms errors have no message; the field errors carry theirs in
     * [ErrorMessage].
     */
    interface ErrorState {
        object RatingRequired : ErrorState
        object TermsAndConditionsRequired : ErrorState
        object CustomerRatingsTermsAndConditionsRequired : ErrorState
    }

    sealed interface ErrorMessage : ErrorState {
        /** A check of this form: its message's string and the argument the message takes. */
        sealed class Internal(@StringRes val messageResId: Int, val arg: Any? = null) : ErrorMessage {
            object TitleRequired : Internal(R.string.this_field_is_required)

            object ReviewRequired : Internal(R.string.this_field_is_required)

            object ReviewMinCharCount : Internal(R.string.write_a_review_min_char_count, 50)

            object DisplayNameRequired : Internal(R.string.this_field_is_required)

            object DisplayNameMinCharCount : Internal(R.string.write_a_review_min_char_count, 4)

            object EmailRequired : Internal(R.string.this_field_is_required)

            object EmailInvalid : Internal(R.string.email_invalid)
        }

        /** A refusal by the reviews server, with its message. */
        sealed class External(val message: String) : ErrorMessage {
            class DisplayName(message: String) : External(message)

            class GenericMessage(message: String) : External(message)
        }
    }

    class Factory(
        private val navArg: ProductDetailNavArg
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Timber.d("WriteAReviewFormViewModel.Factory.create: ${modelClass.simpleName}")
            if (modelClass.isAssignableFrom(WriteAReviewFormViewModel::class.java)) {
                // This cast is unchecked but holds, since isAssignableFrom ensured T is a
                // supertype of this class.
                return WriteAReviewFormViewModel(navArg) as T
            }
            throw IllegalArgumentException("WriteAReviewFormViewModel.Factory.create: ${modelClass.simpleName}")
        }
    }

    /**
     * The defaults define the untouched form that showAbandonDialog compares against. recommend
     * starts as true, and athleteTypeId starts with no selection.
     */
    data class ReviewData(
        val rating: Int = 0,
        val reviewTitle: String = "",
        val reviewBody: String = "",
        val recommend: Boolean = true,
        val displayName: String = "",
        val location: String = "",
        val email: String = "",
        val athleteTypeId: Int = View.NO_ID,
        val athleteType: String? = null,
        val size: String? = null
    )
}
