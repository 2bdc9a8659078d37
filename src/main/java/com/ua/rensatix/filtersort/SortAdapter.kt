package com.ua.rensatix.filtersort

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemSortOptionBinding
import com.ua.rensatix.filtersort.data.SortViewData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SortAdapter:
    ListAdapter<SortViewData, SortAdapter.ViewHolder>(SortDiffCallback()) {
    /**
     * Kept private so only bound rows can emit; callers subscribe through the observable below.
     */
    private val _sortOptionSelectionEventSubject: PublishSubject<SortViewData.Item> = PublishSubject.create()
    val sortOptionSelectionEventObservable:
            Observable<SortViewData.Item> = _sortOptionSelectionEventSubject

    class HeaderViewHolder(view: View) : ViewHolder(view)

    inner class ItemViewHolder(view: View) : ViewHolder(view) {
        private val binding = ItemSortOptionBinding.bind(view)

        fun bind(data: SortViewData.Item) {
            binding.radioButton.text = data.label
            binding.radioButton.isChecked = data.selected
            binding.radioButton.setOnClickListener(null)
            if (!data.selected) {
                binding.radioButton.setOnClickListener {
                    // Clicks only push unselected options, so tapping the option that is already
                    // checked emits nothing.
                    _sortOptionSelectionEventSubject.onNext(data)
                }
            }
        }
    }

    sealed class ViewHolder(view: View): RecyclerView.ViewHolder(view)

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is SortViewData.Header -> R.layout.item_sort_header
        is SortViewData.Item -> R.layout.item_sort_option
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            // Holder kind and item kind are both checked; a mismatch throws rather than binding
            // the wrong view.
            holder is HeaderViewHolder && getItem(position) is SortViewData.Header -> {
                // No need to bind anything
            }
            holder is ItemViewHolder && getItem(position) is SortViewData.Item -> {
                // Bind data
                holder.bind(getItem(position) as SortViewData.Item)
            }
            else -> {
                throw IllegalArgumentException("view holder and data mismatch")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(viewType, parent, false)

        return when {
            viewType == R.layout.item_sort_header -> HeaderViewHolder(view)
            viewType == R.layout.item_sort_option -> ItemViewHolder(view)
            else -> throw IllegalArgumentException("invalid view type")
        }
    }

    class SortDiffCallback : DiffUtil.ItemCallback<SortViewData>() {
        override fun areItemsTheSame(
            oldItem: SortViewData,
            newItem: SortViewData
        ): Boolean {
            return when {
                // Items are matched by label alone, so two options sharing a label count as the
                // same row.
                oldItem is SortViewData.Item && newItem is SortViewData.Item ->
                    oldItem.label == newItem.label
                // Any two headers count as the same row; their content is then compared by
                // equality.
                oldItem is SortViewData.Header && newItem is SortViewData.Header -> true
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: SortViewData,
            newItem: SortViewData
        ): Boolean {
            return oldItem == newItem
        }
    }
}
