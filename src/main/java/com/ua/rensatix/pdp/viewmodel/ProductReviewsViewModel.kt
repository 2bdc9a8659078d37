package com.ua.rensatix.pdp.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BulkRatingOptions
import com.bazaarvoice.bvandroidsdk.BulkRatingsRequest
import com.bazaarvoice.bvandroidsdk.BulkRatingsResponse
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback
import com.bazaarvoice.bvandroidsdk.ConversationsException
import com.bazaarvoice.bvandroidsdk.Review
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import com.bazaarvoice.bvandroidsdk.ReviewsRequest
import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.log.ProductDetailReview
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

class ProductReviewsViewModel constructor(
    private val domain: ProductDetailDataDomain,
    private val bazaarVoiceClient: BVConversationsClient = ShopApplication.applicationInstance.component().provideBVConversationsClient(),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    // show more toggle state per review id
    private val isShowingMoreMap: ArrayMap<String, Boolean> = ArrayMap()

    /**
     * These subjects are fed from the network callbacks. They are internal so that responses can
     * be pushed in without the client.
     */
    internal val _reviewsResponseSubject: Subject<ReviewResponse> = BehaviorSubject.create()
    private val reviewsResponseObservable: Observable<ReviewResponse> =
        _reviewsResponseSubject.subscribeOn(scheduler)

    internal val _bulkRatingsResponseSubject: Subject<BulkRatingsResponse> = BehaviorSubject.create()
    private val bulkRatingsResponseObservable: Observable<BulkRatingsResponse> =
        _bulkRatingsResponseSubject.subscribeOn(scheduler)

    private val reviewAnalyticsSubject: Subject<ReviewAnalyticsViewData> = BehaviorSubject.create()
    val reviewAnalyticsObservable: Observable<ReviewAnalyticsViewData> =
        reviewAnalyticsSubject.subscribeOn(scheduler)

    /**
     * Each Triple holds the review id, its collapsed header, and the items shown only when that
     * review is expanded.
     */
    private val _reviewGroupDataSubject = BehaviorSubject.create<List<Triple<String, ReviewViewData.Header, List<ReviewViewData>>>>()

    val reviewListObservable: Observable<List<ReviewViewData>> = _reviewGroupDataSubject
        .map<List<ReviewViewData>> { list ->
            val finalData: MutableList<ReviewViewData> = mutableListOf()

            list.forEach { data ->
                finalData.addAll(data.toList())
            }

            finalData
        }
        .subscribeOn(scheduler)

    private fun Triple<String, ReviewViewData.Header, List<ReviewViewData>>.toList(): List<ReviewViewData> {
        val reviewId = first
        val chunk = third
        // A review id with no entry in the map counts as collapsed, so every review starts
        // collapsed until toggleShowMore is called for it.
        val isShowingMore = isShowingMoreMap[reviewId] ?: false

        // An expanded review header gets 99 max lines, which in practice shows the full text. A
        // collapsed one is clipped to 3 lines, the same value toReviewViewDataHeader starts with.
        val header = second.copy(maxLines = if (isShowingMore) 99 else 3, isShowingMore = isShowingMore)

        return buildList {
            add(header)
            // The secondary ratings and the footer are emitted only while a review is expanded.
            // The divider is always the last item of each group, whether expanded or not.
            if (isShowingMore) {
                addAll(chunk)
            }
            add(ReviewViewData.ReviewDivider)
        }
    }

    /**
     * FLOOR truncates instead of rounding, and "#.#" drops a trailing zero. For example, 4.46
     * becomes "4.4", 4.99 becomes "4.9" and 3.0 becomes "3".
     */
    private val ratingFormatter: DecimalFormat = DecimalFormat("#.#").apply { roundingMode = RoundingMode.FLOOR }

    private fun toProductDetailReview(
        variant: Variant,
        reviewAnalyticsViewData: ReviewAnalyticsViewData
    ): ProductDetailReview {

        val averageRatingForLog = reviewAnalyticsViewData
            .averageReviewRating
            .toFloat()
            .let { avg -> ratingFormatter.format(avg) }

        val reviewsCount = reviewAnalyticsViewData.reviewsCount

        return ProductDetailReview(
            variant = variant,
            averageRating = averageRatingForLog,
            reviewCount = reviewsCount
        )
    }

    private fun findSecondaryRating(review: Review, ratingName: String): ReviewViewData.SecondaryRating? {
        val ratingData = review
            .secondaryRatingList
            .firstOrNull { it.id.lowercase() == ratingName }

        return ratingData?.let {
            ReviewViewData.SecondaryRating(
                label = when (ratingName) {
                    "comfort" -> R.string.comfort
                    "performance" -> R.string.performance
                    else -> R.string.fit
                },
                minLabel = if (ratingName == "size") R.string.runs_small else R.string.minimum,
                maxLabel = if (ratingName == "size") R.string.runs_large else R.string.maximum,
                progress = ((it.value.toInt() * 100) / it.valueRange.toInt())
            )
        }
    }

    private fun toReviewViewDataHeader(review: Review): ReviewViewData.Header {
        val id = review.id.orEmpty()
        val title = review.title.orEmpty()
        val rating = review.rating?.toFloat() ?: 0.0f
        val userNickname = review.userNickname.orEmpty()
        // Locale.US keeps the digits and separators fixed as MM/dd/yyyy whatever the device locale
        // is.
        val submissionTime = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(review.submissionDate)

        val reviewText = review.reviewText.orEmpty()
        // The || chain stops at the first rating found, so later lookups are skipped once one
        // rating is present.
        val hasSecondaryRatings = with(findSecondaryRating(review, "performance")) {
            this != null
        } || with(findSecondaryRating(review, "comfort")) {
            this != null
        } || with(findSecondaryRating(review, "size")) {
            this != null
        }

        return ReviewViewData.Header(
            id = id,
            title = title,
            rating = rating,
            userName = userNickname,
            postDate = submissionTime,
            reviewText = reviewText,
            maxLines = 3,
            hasSecondaryRatings = hasSecondaryRatings,
            isShowingMore = false
        )
    }

    fun recordAnalytic() {
        // An analytics record is built whenever either the current variant or the review analytics
        // changes. Nothing is recorded until both have emitted at least once.
        val productReviewLogObservable = Observable
            .combineLatest(
                domain.currentVariantDataObservable.distinctUntilChanged(),
                reviewAnalyticsObservable.distinctUntilChanged()
            ) { variant, reviewAnalytics -> toProductDetailReview(variant, reviewAnalytics) }

        productReviewLogObservable
            .observeOn(scheduler)
            .doOnNext(ProductReviewsViewModelRecordAnalyticClosure2)
            .subscribe(
                ProductReviewsViewModelRecordAnalyticClosure3,
                ProductReviewsViewModelRecordAnalyticClosure4,
                {
                    Timber.w("ProductReviewsViewModel.reviewAnalyticsObservable:")
                },
                compositeDisposable
            )
    }

    init {
        domain
            .productDetailsObservable
            .map { it.style }
            .distinctUntilChanged()
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { styleCode ->
                    Timber.d("ProductReviewsViewModel.styleCodeObservable: $styleCode")

                    // The first page: 10 reviews from offset 0 (offset 20 skipped every review of a product with fewer)
                    val reviewsRequest = ReviewsRequest
                        .Builder(styleCode, 10, 0)
                        .build()

                    bazaarVoiceClient
                        .prepareCall(reviewsRequest)
                        .loadAsync(object : ConversationsDisplayCallback<ReviewResponse> {
                            override fun onSuccess(reviewsResponse: ReviewResponse) {
                                _reviewsResponseSubject.onNext(reviewsResponse)
                            }

                            override fun onFailure(exception: ConversationsException) {
                                Timber.e(BVProductReviewsError("ProductReviewViewModel.ReviewsRequest:", exception))
                            }
                        })

                    val bulkRatingsRequest = BulkRatingsRequest
                        .Builder(listOf(styleCode), BulkRatingOptions.StatsType.All)
                        .build()

                    bazaarVoiceClient
                        .prepareCall(bulkRatingsRequest)
                        .loadAsync(ProductReviewsViewModelClosure2x4(this))
                },
                ProductReviewsViewModelClosure3,
                {
                    Timber.w("ProductReviewsViewModel.styleCodeObservable: ")
                },
                compositeDisposable
            )

        // combineLatest emits nothing until both subjects have received a value. Because they are
        // BehaviorSubjects, a late subscriber still gets the latest pair. A failed bulk ratings
        // call therefore leaves the analytics without any value.
        Observable
            .combineLatest(
                reviewsResponseObservable,
                bulkRatingsResponseObservable
            ) { reviewResponse, bulkRatingsResponse ->

                val total = reviewResponse.totalResults
                val reviewsCount = reviewResponse.results.size
                // Write-review access is granted only when this response holds at least one
                // review.
                val canWriteReview = reviewResponse.results.size > 0

                // The average covers only the reviews returned in this response, not all reviews
                // of the product. For example, ratings 5, 4 and 4 give 13 / 3 = 4.333, which is
                // shown as "4.3". An empty page yields null, and the string "0" replaces it below.
                val avgRating = if (reviewResponse.results.isNotEmpty()) {
                    var ratingSum = 0

                    for (review in reviewResponse.results) {
                        ratingSum += review.rating
                    }

                    val avg = ratingSum.toDouble() / reviewResponse.results.size
                    ratingFormatter.format(avg)
                } else {
                    null
                }

                val avgRatingWorkaround = avgRating ?: "0"

                // The crowd rating is taken from the first bulk result only. A missing result or a
                // missing statistic at any level falls back to "0".
                val overallRatingDaCrowd = bulkRatingsResponse
                    .results
                    .firstOrNull()
                    ?.productStatistics
                    ?.reviewStatistics
                    ?.averageOverallRating
                    ?.let { rating ->
                        ratingFormatter.format(rating)
                    }

                val ratingWorkaround = overallRatingDaCrowd ?: "0"

                ReviewAnalyticsViewData(
                    reviewsCount = reviewsCount,
                    ratingsCount = total,
                    averageTotalRating = ratingWorkaround,
                    averageReviewRating = avgRatingWorkaround,
                    displayReviewCount = canWriteReview
                )
            }
            .observeOn(scheduler)
            .subscribe(
                {
                    Timber.d("ProductReviewsViewModel.bulkRatingsResponseObservable: $it")
                    reviewAnalyticsSubject.onNext(it)
                },
                ProductReviewsViewModelClosure7,
                {
                    Timber.w("ProductReviewsViewModel.bulkRatingsResponseObservable:")
                }
            )
                .also { compositeDisposable.add(it) }

        reviewsResponseObservable
            .map { reviewResponse ->
                reviewResponse
                    .results
                    .map { review ->
                        val header = toReviewViewDataHeader(review)

                        val id = header.id

                        val chunk = listOfNotNull(
                            findSecondaryRating(review, "size"),
                            findSecondaryRating(review, "comfort"),
                            findSecondaryRating(review, "performance"),
                            ReviewViewData.ShowLessFooter(review.id.orEmpty()).takeIf { header.hasSecondaryRatings }
                        )
                        Triple(id, header, chunk)
                    }
            }
            .observeOn(scheduler)
            .subscribe(
                {
                    Timber.d("ProductReviewsViewModel.reviewsResponseObservable: $it")
                    _reviewGroupDataSubject.onNext(it)
                },
                { error ->
                    Timber.e(BVProductReviewsError("ProductReviewsViewModel.reviewsResponseObservable:", error))
                },
                {
                    Timber.w("ProductReviewsViewModel.reviewsResponseObservable:")
                },
                compositeDisposable
            )
    }

    fun toggleShowMore(id: String) {
        Timber.d("ProductReviewsViewModel.toggleShowMore: $id")

        val currentValue = isShowingMoreMap[id]

        when (currentValue) {
            // The first toggle of an id expands it, because a missing entry means collapsed. Later
            // calls flip the stored value.
            null -> isShowingMoreMap[id] = true
            else -> isShowingMoreMap[id] = !currentValue
        }

        // Re-emitting the same cached list makes reviewListObservable run its map again. That map
        // rereads isShowingMoreMap, so the toggled review is rebuilt without a new network
        // request. Before the first review list arrives there is no value, and the toggle only
        // updates the map.
        _reviewGroupDataSubject
            .value?.also {
                _reviewGroupDataSubject.onNext(it)
            }
    }

    class Factory(private val domain: ProductDetailDataDomain) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only ProductReviewsViewModel or a supertype of it can be created by this factory.
            // Any other class throws.
            if (modelClass.isAssignableFrom(ProductReviewsViewModel::class.java)) {
                return ProductReviewsViewModel(domain) as T
            }

            throw IllegalArgumentException("ProductReviewsViewModel.Factory:${modelClass.simpleName}")
        }
    }

}
