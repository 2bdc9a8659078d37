package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.ua.zenvenix.ecomm.components.R
import java.text.DecimalFormat
import kotlin.math.roundToInt

class ProductDetailRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var productReviewCount: TextView? = null
    private var productReviewRating: RatingBar? = null
    private var productReviewAvg: TextView? = null

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.product_detail_rating, this)

        productReviewCount = findViewById(R.id.product_detail_review_count)
        productReviewRating = findViewById(R.id.product_detail_review_rating)
        productReviewAvg = findViewById(R.id.product_detail_review_avg)
    }

    fun populateProductRating(reviewCount: Int, rating: Float) {
        // Round rating to nearest .1
        val roundedUpRatingValue = (rating * 10.0f).roundToInt() / 10.0f
        productReviewCount?.text = resources.getQuantityString(
            R.plurals.product_details_review_count,
            reviewCount,
            reviewCount
        )
        productReviewRating?.rating = roundedUpRatingValue
        // A small step size lets the bar draw the rounded rating as a partial star instead of
        // snapping it.
        productReviewRating?.stepSize = 0.01f
        productReviewAvg?.text = String.format(
            context.getString(R.string.product_details_review_avg),
            DecimalFormat("##.0").format(roundedUpRatingValue)
        )
    }
}
