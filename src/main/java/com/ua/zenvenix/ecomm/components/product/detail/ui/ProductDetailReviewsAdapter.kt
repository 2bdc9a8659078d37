package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bazaarvoice.bvandroidsdk.Review
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.FlexibleRatingBar
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.product.detail.data.DummyBazaarVoiceProductReview
import timber.log.Timber
import java.text.SimpleDateFormat

class ProductDetailReviewsAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_TYPE_DATA = 0
        const val ITEM_TYPE_PROGRESS_INDICATOR = 1
    }

    private var userReviews: MutableList<Review>? = null
    private var loadingIndicatorIndex = 0
    /**
     * The handler is created on the constructing thread's looper, so the adapter must be built on
     * a thread with a looper, normally the main thread.
     */
    private val handler = Handler()

    private class ReviewsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userReviewName: TextView = itemView.findViewById(R.id.user_review_name)
        var userReviewDate: TextView = itemView.findViewById(R.id.user_review_date)
        var userReviewRating: FlexibleRatingBar = itemView.findViewById(R.id.user_review_rating)
        var userReviewTitle: TextView = itemView.findViewById(R.id.user_review_title)
        var userReviewDesc: TextView = itemView.findViewById(R.id.user_review_desc)
    }

    class LoadingIndicatorViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var loadingIndicatorView: LoadingIndicatorView =
            v.findViewById(R.id.loading_indicator) as LoadingIndicatorView
    }

    private fun populateData(holder: ReviewsItemViewHolder, position: Int) {
        val userReview: Review? = userReviews?.get(position)

        holder.userReviewName.text = String.format(
            context.getString(R.string.user_review_name),
            userReview?.userNickname
        )

        if (userReview?.submissionDate != null) {
            holder.userReviewDate.text = String.format(
                context.getString(R.string.user_review_date),
                SimpleDateFormat("dd.MM.yyyy").format(userReview.submissionDate)
            )
        } else {
            holder.userReviewDate.text = String.format(
                context.getString(R.string.user_review_date), ""
            )
        }

        if (userReview?.rating != null) {
            // The review rating is cut to a whole number, so 4.7 shows as 4 stars despite the fine
            // step size.
            holder.userReviewRating.rating = userReview.rating.toInt().toFloat()
        } else {
            holder.userReviewRating.rating = 0f
        }

        // Allow partial ratings
        holder.userReviewRating.stepSize = 0.01f

        holder.userReviewTitle.text = userReview?.title
        holder.userReviewDesc.text = userReview?.reviewText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == ITEM_TYPE_DATA) {
            val view =
                LayoutInflater.from(context).inflate(
                    R.layout.product_detail_user_review_item,
                    parent,
                    false
                )
            viewHolder = ReviewsItemViewHolder(view)
        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.prod_reviews_loading_indicator, parent, false)
            viewHolder = LoadingIndicatorViewHolder(v)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // Check to see if we've loading dummy data, which holds the spot where the real list item is loading, if it's
        // not loading dummy data then use the ITEM_TYPE_DATA
        return if (userReviews?.get(position) is DummyBazaarVoiceProductReview) {
            ITEM_TYPE_PROGRESS_INDICATOR
        } else {
            ITEM_TYPE_DATA
        }
    }

    fun setUserReviews(mUserReview: MutableList<Review>) {
        userReviews = mUserReview
    }

    fun getUserReview() = userReviews

    fun addUserReviews(reviewsToAdd: List<Review>?) {
        // A null or empty list adds nothing, and nothing is added until setUserReviews has
        // supplied a list; no change is signalled to the adapter.
        if (reviewsToAdd.isNullOrEmpty().not()) {
            userReviews?.let { reviews ->
                reviews.addAll(reviewsToAdd!!)
            }
        }
    }

    override fun getItemCount(): Int = userReviews?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReviewsItemViewHolder) {
            populateData(holder, position)
        } else if (holder is LoadingIndicatorViewHolder) {
            holder.loadingIndicatorView.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Shows a spinner at the bottom of the list by appending a placeholder item.
     * @return the index of the loading indicator
     */
    fun showLoadingMoreState(): Int {
        // The placeholder review is stored in the data list itself, and getItemViewType turns it
        // into a spinner row.
        userReviews?.add(DummyBazaarVoiceProductReview())
        // The placeholder was appended, so its index is size minus one; with no list set the index
        // falls back to 0.
        loadingIndicatorIndex = userReviews?.size?.minus(1) ?: 0
        notifyItemInserted(loadingIndicatorIndex)
        return loadingIndicatorIndex
    }

    /**
     * Removes the loading indicator from the list.
     * @param hideWithDelay If true then delay removing the item
     * @param viewIndexToRemove The index to remove
     */
    fun hideLoadingMoreState(hideWithDelay: Boolean, viewIndexToRemove: Int) {
        var viewIndexToRemoveInput = viewIndexToRemove
        // An index of 0 is treated as the not-set value, so it is never removed right away and
        // goes through the delayed runnable instead.
        if (hideWithDelay || viewIndexToRemoveInput == 0) {
            // Defer the removal; the runnable removes the item at the stored loading indicator index
            handler.postDelayed(hideLoadingIndicatorRunnable, 500)
        } else {
            // An index equal to the list size is one past the end; the last item is removed
            // instead, which is where showLoadingMoreState appends the placeholder.
            if (viewIndexToRemoveInput == userReviews?.size) {
                Timber.i("Unexpected count situation, the index to remove is the same as the size!")
                viewIndexToRemoveInput -= 1
            }
            userReviews?.removeAt(viewIndexToRemoveInput)
            notifyItemRemoved(viewIndexToRemoveInput)
            // Resetting to 0 marks that no indicator is pending, so a queued runnable does
            // nothing.
            loadingIndicatorIndex = 0
        }
    }

    private val hideLoadingIndicatorRunnable = Runnable {
        // Skips removal when the index was reset or was never set by showLoadingMoreState, so a
        // placeholder at index 0 is never removed here.
        if (loadingIndicatorIndex != 0) {
            hideLoadingMoreState(
                hideWithDelay = false,
                viewIndexToRemove = loadingIndicatorIndex
            )
        }
    }
}
