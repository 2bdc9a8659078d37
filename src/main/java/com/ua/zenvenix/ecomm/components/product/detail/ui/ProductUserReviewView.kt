package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BazaarException
import com.bazaarvoice.bvandroidsdk.ConversationsCallback
import com.bazaarvoice.bvandroidsdk.Review
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import com.bazaarvoice.bvandroidsdk.ReviewsContainerView
import com.bazaarvoice.bvandroidsdk.ReviewsRequest
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.FlexibleRatingBar
import timber.log.Timber
import java.text.SimpleDateFormat

class ProductUserReviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), ConversationsCallback<ReviewResponse> {

    private var reviewsLoader: ReviewsContainerView? = null

    init {
        initViews()
    }

    private fun addReview(review: Review) {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.product_detail_user_review_item, this, false)

        val reviewedBy = view.findViewById<TextView>(R.id.user_review_name)
        val reviewDate = view.findViewById<TextView>(R.id.user_review_date)
        val reviewRating = view.findViewById<FlexibleRatingBar>(R.id.user_review_rating)
        val reviewTitle = view.findViewById<TextView>(R.id.user_review_title)
        val reviewDescription = view.findViewById<TextView>(R.id.user_review_desc)

        reviewedBy.text = String.format(context.getString(R.string.user_review_name), review.userNickname)
        reviewDate.text = String.format(context.getString(R.string.user_review_date), SimpleDateFormat("dd.MM.yyyy").format(review.submissionDate))
        // A review without a rating shows zero stars.
        reviewRating.rating = (review.rating ?: 0).toFloat()
        // A fine step size lets the bar show fractional ratings exactly rather than rounding to
        // whole stars.
        reviewRating.stepSize = 0.01f
        reviewTitle.text = review.title
        reviewDescription.text = review.reviewText

        addView(view)

    }

    private fun initViews() {
        orientation = VERTICAL
        View.inflate(context, R.layout.product_detail_user_review, this)
        reviewsLoader = findViewById(R.id.product_detail_user_review_container)
    }

    private fun showReviews(reviews: List<Review>?) {
        if (null != reviews && reviews.isNotEmpty()) {
            val smallList = reviews.size <= 3

            // At most the first three reviews are added, even if the response holds more.
            for (i in 0 until if (smallList) reviews.size else 3) {
                addReview(reviews[i])
            }
        } else {
            Timber.i("No reviews to display for product")
        }
    }

    override fun onFailure(exception: BazaarException) {
        exception.printStackTrace()
        // failed to load reviews.. no connection or whatever..
        visibility = View.GONE
    }

    fun populateProductUserReview(styleCodes: String, count: Int) {
        val convClient = BVConversationsClient()
        // The request never asks for more than the three reviews the view shows. A count of 0
        // sends a limit of 0.
        val request = ReviewsRequest.Builder(styleCodes, if (count > 3) 3 else count, 0)
                .build()

        // Clearing old rows first keeps a repeated call from stacking two sets of reviews; the
        // inflated review container, the first child, stays.
        removeViews(1, childCount - 1)
        reviewsLoader?.loadAsync(convClient.prepareCall(request), this)
    }

    override fun onSuccess(response: ReviewResponse?) {
        showReviews((response as ReviewResponse).results)
    }
}
