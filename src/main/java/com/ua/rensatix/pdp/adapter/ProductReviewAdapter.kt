package com.ua.rensatix.pdp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemProductReviewHeaderBinding
import com.ua.rensatix.databinding.ItemProductReviewSecondaryRatingBinding
import com.ua.rensatix.databinding.ItemProductReviewShowLessFooterBinding
import com.ua.rensatix.pdp.viewmodel.ReviewViewData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductReviewAdapter : ListAdapter<ReviewViewData, ProductReviewAdapter.ViewHolder>(ProductReviewDiff()) {

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ProductReviewDiff : DiffUtil.ItemCallback<ReviewViewData>() {

        override fun areItemsTheSame(
            oldItem: ReviewViewData,
            newItem: ReviewViewData
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ReviewViewData,
            newItem: ReviewViewData
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Binds one review's header; taps on "View More" emit the review id.
     */
    inner class ProductReviewHeaderViewHolder(view: View) : ViewHolder(view) {

        private val binding = ItemProductReviewHeaderBinding.bind(view)

        fun bind(viewData: ReviewViewData.Header) {
            with(binding) {
                productReviewTitle.text = viewData.title
                productReviewDate.text = viewData.postDate
                productReviewUsername.text = viewData.userName
                productReviewRatingIndicator.rating = viewData.rating
                productReviewContent.text = viewData.reviewText
                productReviewContent.maxLines = viewData.maxLines
                productReviewViewMore.setOnClickListener {
                    _productReviewClickListener.onNext(viewData.id)
                }
                // The line count is only known after layout, so this waits for the content view to
                // be laid out first.
                productReviewContent.post {
                    val isShowing = viewData.isShowingMore
                    // "View More" is kept when there are secondary ratings. Otherwise it is hidden
                    // once the text fits in three lines or fewer. It is always hidden while the
                    // review is already expanded.
                    var hideViewMore = when {
                        viewData.hasSecondaryRatings -> false
                        binding.productReviewContent.lineCount <= 3 -> true
                        else -> false
                    }

                    if (isShowing) {
                        hideViewMore = true
                    }

                    productReviewViewMore.visibility =
                        if (hideViewMore) View.GONE else View.VISIBLE

                    // Add bottom padding to the Review content only if the "View More" button is hidden
                    val paddingDps = if (productReviewViewMore.visibility == View.GONE) 24 else 0
                    // This turns dp into pixels; with 24 dp and a density of 2.0 the padding is 48
                    // px.
                    val density = productReviewViewMore.resources.displayMetrics.density
                    val paddingPixels = (paddingDps * density).toInt()

                    binding.productReviewContent.setPadding(0, 0, 0, paddingPixels)
                }
            }
        }
    }

    inner class ProductRatingViewHolder(view: View) : ViewHolder(view) {

        private val binding = ItemProductReviewSecondaryRatingBinding.bind(view)

        fun bind(viewData: ReviewViewData.SecondaryRating) {
             with(binding) {
                 secondaryRatingTextHeader.setText(viewData.label)
                 secondaryRatingMinimumLabel.setText(viewData.minLabel)
                 secondaryRatingMaximumLabel.setText(viewData.maxLabel)
                 secondaryRatingProgressBar.progress = viewData.progress
             }
        }
    }


    inner class ProductReviewDividerViewHolder(view: View) : ViewHolder(view)

    inner class ProductReviewShowLessFooterViewHolder(view: View) : ViewHolder(view) {

        private val binding = ItemProductReviewShowLessFooterBinding.bind(view)

        fun bind(id: String) {
            binding.productReviewViewLess.setOnClickListener { _productReviewClickListener.onNext(id) }
        }
    }

    private val _productReviewClickListener = PublishSubject.create<String>()

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can inflate straight from
     * viewType. Any item outside these four kinds throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ReviewViewData.Header -> R.layout.item_product_review_header
            is ReviewViewData.SecondaryRating -> R.layout.item_product_review_secondary_rating
            is ReviewViewData.ShowLessFooter -> R.layout.item_product_review_show_less_footer
            is ReviewViewData.ReviewDivider -> R.layout.divider
            else -> throw IllegalArgumentException("invalid view type")
        }
    }

    /**
     * Emits review ids from both "View More" and "Show Less" taps, so a subscriber must toggle the
     * expanded state, not read the source of the tap.
     */
    val productReviewClickListener: Observable<String>
        get() = _productReviewClickListener

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        when {
            // Both holder and item type are checked, so a holder type that does not match its data
            // fails loudly instead of binding the wrong fields.
            holder is ProductReviewHeaderViewHolder && item is ReviewViewData.Header -> {
                holder.bind(item)
            }

            holder is ProductRatingViewHolder &&  item is ReviewViewData.SecondaryRating -> {
                holder.bind(item)
            }
            holder is ProductReviewShowLessFooterViewHolder && item is ReviewViewData.ShowLessFooter -> {
                holder.bind(item.id)
            }
            // Dividers have no data to bind.
            holder is ProductReviewDividerViewHolder && item is ReviewViewData.ReviewDivider -> {}
            else -> throw IllegalArgumentException("view holder and data mismatch")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is a layout id from getItemViewType, so it can be inflated directly before
        // choosing the holder class.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_product_review_header -> ProductReviewHeaderViewHolder(view)
            R.layout.item_product_review_secondary_rating -> ProductRatingViewHolder(view)
            R.layout.item_product_review_show_less_footer -> ProductReviewShowLessFooterViewHolder(view)
            R.layout.divider -> ProductReviewDividerViewHolder(view)
            else -> throw IllegalArgumentException("invalid view type")
        }
    }
}
