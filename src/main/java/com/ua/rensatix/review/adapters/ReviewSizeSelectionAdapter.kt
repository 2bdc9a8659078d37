package com.ua.rensatix.review.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ItemReviewSizeSelectionBinding
import com.ua.rensatix.review.viewmodels.ReviewSizeViewData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Adapter for the size radio list. It reports clicks but never changes selection itself; the
 * checked state comes only from each submitted list.
 */
class ReviewSizeSelectionAdapter : ListAdapter<ReviewSizeViewData, ReviewSizeSelectionAdapter.ViewHolder>(
    ReviewSizeSelectionDiffCallback()
) {

    /**
     * A BehaviorSubject replays the most recently clicked size name to any new subscriber, for
     * example after the screen is recreated.
     */
    private val onClickSubject = BehaviorSubject.create<String?>()

    val onClickObservable: Observable<String?> = onClickSubject

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.d("ReviewSizeSelectionAdapter.onBindViewHolder")

        val itemViewData: ReviewSizeViewData = getItem(position)

        holder.binding.radioButton.text = itemViewData.displayName
        holder.binding.radioButton.isChecked = itemViewData.isSelected
        // The listener captures this bind's item, so each rebind replaces the emitted name with
        // the current row's name.
        holder.binding.radioButton.setOnClickListener { onClickSubject.onNext(itemViewData.displayName) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Timber.d("ReviewSizeSelectionAdapter.onCreateViewHolder")

        return ReviewSizeSelectionAdapter.ViewHolder(
            ItemReviewSizeSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * Diff callback for review size selection view data. Only displayName is checked as it is the
     * unique identifier for one size.
     */
    class ReviewSizeSelectionDiffCallback : DiffUtil.ItemCallback<ReviewSizeViewData>() {
        /**
         * Two sizes with the same displayName would count as one item and confuse the diff.
         */
        override fun areItemsTheSame(oldItem: ReviewSizeViewData, newItem: ReviewSizeViewData): Boolean =
            oldItem.displayName == newItem.displayName

        /**
         * Data-class equality also compares isSelected, so moving the selection rebinds only the
         * rows whose check state changed.
         */
        override fun areContentsTheSame(oldItem: ReviewSizeViewData, newItem: ReviewSizeViewData): Boolean = oldItem == newItem
    }

    class ViewHolder(val binding: ItemReviewSizeSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
