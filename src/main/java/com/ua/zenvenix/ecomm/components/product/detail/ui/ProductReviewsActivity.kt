package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BazaarException
import com.bazaarvoice.bvandroidsdk.ConversationsCallback
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import com.bazaarvoice.bvandroidsdk.ReviewsRecyclerView
import com.bazaarvoice.bvandroidsdk.ReviewsRequest
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import timber.log.Timber
import androidx.appcompat.app.AppCompatActivity

class ProductReviewsActivity : AppCompatActivity(), ConversationsCallback<ReviewResponse> {

    private var styleCode: String? = null
    private var count: Int = 0

    private lateinit var loadingIndicatorView: LoadingIndicatorView
    private lateinit var productReviewRecyclerView: ReviewsRecyclerView

    private var toolbar: Toolbar? = null
    //bazaar voice user review vars
    private var bvConversationsClient: BVConversationsClient? = null
    private var userReviewOffset: Int = 0
    private var lastPageLimit: Int = 0

    private var reviewsListLoadingIndicatorIndex: Int = 0
    private var productDetailReviewsAdapter: ProductDetailReviewsAdapter? = null
    private var productReviewLayoutManager: LinearLayoutManager? = null

    var mVisibleThreshold = 1

    private var loading = true // to keep track of whether we are loading data or not

    private fun fetchNextPageOfSearchResults() {
        // need to see if scrolling at bottom
        val totalItemCount = productReviewLayoutManager?.itemCount
        val lastVisibleItem = productReviewLayoutManager?.findLastVisibleItemPosition()

        if (totalItemCount != null && lastVisibleItem != null) {
            // loading stays true until a callback clears it, so scrolling while a page is in
            // flight sends no second request. With a threshold of 1, a page is fetched once the
            // last item is in view.
            if (!loading && totalItemCount <= lastVisibleItem + mVisibleThreshold) {
                if (count > userReviewOffset) {
                    // Each later page asks for at most 20 and never past count. With count 45 and
                    // offset 40, the limit is 5 and the offset moves to 45, after which no more
                    // pages are requested.
                    val limit = if (count - userReviewOffset <= 20) (count - userReviewOffset) else 20
                    val request = styleCode?.let { ReviewsRequest.Builder(it, limit, userReviewOffset).build() }

                    productReviewRecyclerView.loadAsync(request?.let { bvConversationsClient?.prepareCall(it) }, this)
                    // The returned index is kept so the loading row can be removed once the page
                    // succeeds or fails.
                    reviewsListLoadingIndicatorIndex = productDetailReviewsAdapter?.showLoadingMoreState() ?: 0
                    userReviewOffset += limit
                    lastPageLimit = limit
                    loading = true
                }
            }
        }
    }

    private fun initToolbar() {
        toolbar?.setNavigationIcon(R.drawable.appbar_back_white)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * The exit animation must be set after the finish done by super for it to apply.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // apply custom exit animation
        overridePendingTransition(0, R.anim.slide_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail_all_reviews)

        loadingIndicatorView = findViewById(R.id.product_reviews_loading_indicator)
        productReviewRecyclerView = findViewById(R.id.pdp_user_review_recyclerView)
        toolbar = findViewById(R.id.toolbar)
        initToolbar()
        productReviewLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false)
        productReviewRecyclerView.layoutManager = productReviewLayoutManager
        productDetailReviewsAdapter = ProductDetailReviewsAdapter(this)
        this.styleCode = intent.getStringExtra("product_style_code")
        this.count = intent.getIntExtra("reviews_count", 0)
        // A missing style code ends the screen with an error toast instead of leaving an empty
        // list.
        try {
            populateProductUserReview()
        } catch (exception: FailedToLoadReviewsException) {
            Timber.e(exception, "ProductReviewsActivity.onCreate:")

            Toast.makeText(this, getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) = when {
        else -> super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when {
        item.itemId == android.R.id.home -> {
            // Up navigation behaves exactly like the back button, including its exit animation.
            onBackPressed()
            super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    @Throws(FailedToLoadReviewsException::class)
    fun populateProductUserReview() {
        // The first page holds at most 20 reviews, and userReviewOffset doubles as that page's
        // size and as the offset of the next page. A count of 45 gives a first request of 20 and
        // offset 20.
        userReviewOffset = if (count > 20) 20 else count
        bvConversationsClient = BVConversationsClient()
        val request = styleCode?.let { ReviewsRequest.Builder(it, userReviewOffset, 0).build() }

        if (request != null) {
            productReviewRecyclerView.loadAsync(bvConversationsClient?.prepareCall(request), this)
        } else {
            throw FailedToLoadReviewsException(
                    "ProductReviewsActivity.populateProductUserReview: $styleCode"
            )
        }

        // The scroll listener is added only when the first page could not hold every review.
        if (count > userReviewOffset) {
            productReviewRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls can reach the bottom, so upward scrolls never fetch.
                    if (dy > 0) {
                        fetchNextPageOfSearchResults()
                    }
                }
            })
        }
    }

    override fun onSuccess(response: ReviewResponse?) {
        // The adapter has no reviews yet only on the first response, so this branch sets the
        // adapter once. Later responses append behind the loading row instead.
        if (null == productDetailReviewsAdapter?.getUserReview()) {
            // The server's total replaces the count from the intent, so paging stops at the real
            // number of reviews.
            if (count != (response as ReviewResponse).totalResults) {
                Timber.i("Original count expected was %d - total count received from BV is %d", count,
                        response.totalResults)
                count = response.totalResults
            }

            productDetailReviewsAdapter?.setUserReviews(response.results.toMutableList())
            productReviewRecyclerView.adapter = productDetailReviewsAdapter
            productReviewRecyclerView.layoutManager?.scrollToPosition(3)
            loadingIndicatorView.visibility = View.GONE
        } else {
            productDetailReviewsAdapter?.hideLoadingMoreState(
                    true, reviewsListLoadingIndicatorIndex)
            productDetailReviewsAdapter?.addUserReviews((response as ReviewResponse).results)
            productDetailReviewsAdapter?.notifyDataSetChanged()
        }

        loading = false
    }

    override fun onFailure(exception: BazaarException) {
        Timber.w(exception, "Unexpected error when loading reviews from BV")
        // Clearing the flag and restoring the offset lets the next scroll retry the failed page.
        loading = false

        if (null == productDetailReviewsAdapter?.getUserReview()) {
            loadingIndicatorView.visibility = View.GONE
            Toast.makeText(this, getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show()
        } else {
            userReviewOffset -= lastPageLimit
            productDetailReviewsAdapter?.hideLoadingMoreState(true, reviewsListLoadingIndicatorIndex)
        }
    }

    /**
     * Exception type thrown when attempting to load reviews from Bazaar Voices,
     * but unable to because of a missing style code for the associated product.
     */
    class FailedToLoadReviewsException(message: String) : Throwable(message)
}
