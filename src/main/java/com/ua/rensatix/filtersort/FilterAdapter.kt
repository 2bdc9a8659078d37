package com.ua.rensatix.filtersort

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemFilterCheckboxBinding
import com.ua.rensatix.databinding.ItemFilterColorBinding
import com.ua.rensatix.databinding.ItemFilterGroupFooterBinding
import com.ua.rensatix.databinding.ItemFilterGroupHeaderBinding
import com.ua.rensatix.databinding.ItemFilterSizeBinding
import com.ua.rensatix.filtersort.data.FilterViewData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class FilterAdapter :
    ListAdapter<FilterViewData, FilterAdapter.ViewHolder>(FilterDiffCallback()) {

    /**
     * Subjects are kept private and exposed only as Observable, so outside code can subscribe but
     * not emit.
     */
    private val _addOrRemoveFilterEventSubject: PublishSubject<FilterViewData.Item>
    val addOrRemoveFilterEventObservable: Observable<FilterViewData.Item>
        get() = _addOrRemoveFilterEventSubject

    private val _toggleShowMoreEventSubject: PublishSubject<String>
    val toggleShowMoreEventObservable: Observable<String>

    init {
        _addOrRemoveFilterEventSubject = PublishSubject.create()

        _toggleShowMoreEventSubject = PublishSubject.create()
        toggleShowMoreEventObservable = _toggleShowMoreEventSubject
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly and must map each id back to a holder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is FilterViewData.Divider -> R.layout.item_filter_divider
        is FilterViewData.Header -> R.layout.item_filter_group_header
        is FilterViewData.Footer -> R.layout.item_filter_group_footer
        is FilterViewData.Item.Checkbox -> R.layout.item_filter_checkbox
        is FilterViewData.Item.Color -> R.layout.item_filter_color
        is FilterViewData.Item.Size -> R.layout.item_filter_size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)

        // Dividers have no content to bind, so they return before the mismatch check.
        if (holder is DividerViewHolder && data is FilterViewData.Divider) return

        when {
            holder is HeaderViewHolder && data is FilterViewData.Header -> holder.bind(data)
            holder is FooterViewHolder && data is FilterViewData.Footer -> holder.bind(data)

            holder is CheckboxViewHolder && data is FilterViewData.Item.Checkbox -> {
                holder.bind(data)
            }

            holder is ColorViewHolder && data is FilterViewData.Item.Color.Hex -> {
                holder.bindHex(data)
            }

            holder is ColorViewHolder && data is FilterViewData.Item.Color.Url -> {
                holder.bindUrl(data)
            }

            holder is SizeViewHolder && data is FilterViewData.Item.Size -> {
                holder.bind(data)
            }

            else -> throw IllegalArgumentException("view holder and data mismatch")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_filter_group_header -> HeaderViewHolder(view)
            R.layout.item_filter_group_footer -> FooterViewHolder(view)
            R.layout.item_filter_checkbox -> CheckboxViewHolder(view)
            R.layout.item_filter_color -> ColorViewHolder(view)
            R.layout.item_filter_size -> SizeViewHolder(view)
            R.layout.item_filter_divider -> DividerViewHolder(view)

            else -> throw IllegalArgumentException("invalid view type")
        }
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class DividerViewHolder(view: View) : ViewHolder(view)

    class HeaderViewHolder(view: View) : ViewHolder(view) {

        private val binding = ItemFilterGroupHeaderBinding.bind(view)

        fun bind(data: FilterViewData.Header) {

            binding.label.setText(data.label)
            binding.selectionCount.setText(data.selectionCount.toString())
            // The count text is always set, but it is shown only when at least one option is
            // selected.
            binding.selectionCount.isVisible = data.selectionCount > 0

        }
    }

    inner class CheckboxViewHolder(view: View) : ViewHolder(view) {

        private val binding = ItemFilterCheckboxBinding.bind(view)

        fun bind(data: FilterViewData.Item.Checkbox) = with(binding.checkbox) {
            setText(data.label)
            // Clearing the listener before setting isChecked stops a recycled view's old listener
            // from firing and emitting a filter event for the previous item's data.
            setOnCheckedChangeListener(null)
            isChecked = data.isChecked
            // The new checked value is ignored; the event only says this item was toggled, so the
            // subscriber decides whether to add or remove it.
            setOnCheckedChangeListener { _, _ ->
                _addOrRemoveFilterEventSubject.onNext(data)

            }
        }
    }

    inner class SizeViewHolder(view: View) : ViewHolder(view) {

        private val binding = ItemFilterSizeBinding.bind(view)

        fun bind(data: FilterViewData.Item.Size) = with(binding.label) {
            setText(data.label)
            setBackgroundResource(data.backgroundRes)

            setTextColor(
                ContextCompat.getColor(context, data.textColorRes)
            )

            setOnClickListener {
                _addOrRemoveFilterEventSubject.onNext(data)
            }
        }
    }

    inner class ColorViewHolder(view: View) : ViewHolder(view) {

        private val binding = ItemFilterColorBinding.bind(view)

        /**
         * Shared setup for both color variants; callers set the image drawable afterwards, so it
         * must run first.
         */
        private fun bind(data: FilterViewData.Item.Color) = with(binding) {
            label.setText(data.label)

            // Invisible rather than gone keeps the dot's space, so labels stay aligned whether or
            // not it is selected.
            selectedDot.isInvisible = !data.isSelectedDotVisible

            with(binding.image) {
                setBackgroundResource(data.backgroundRes)

                val padding = resources.getDimensionPixelOffset(data.paddingRes)

                setPadding(padding, padding, padding, padding)

                setOnClickListener {
                    _addOrRemoveFilterEventSubject.onNext(data)
                }
            }
        }

        fun bindHex(data: FilterViewData.Item.Color.Hex) {
            bind(data)
            binding.image.setImageDrawable(
                GradientDrawable().apply {
                    setColor(data.color)
                })
        }

        // Url swatches show the logo image instead of a color fill
        fun bindUrl(data: FilterViewData.Item.Color.Url) {
            bind(data)
            binding.image.setImageResource(R.drawable.ua_logo)
        }
    }

    inner class FooterViewHolder(view: View) : ViewHolder(view) {

        private val binding = ItemFilterGroupFooterBinding.bind(view)

        fun bind(data: FilterViewData.Footer) {

            binding.showMore.setText(binding.root.context.getString(data.labelStringResId))


            val indicatorDrawable = AppCompatResources.getDrawable(
                binding.root.context,
                data.indicatorDrawableResId
            )
            binding.showMore.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                indicatorDrawable,
                null
            )
            // The whole footer row is the tap target, and the event carries only the group id for
            // the subscriber to expand or collapse.
            binding.root.setOnClickListener {
                _toggleShowMoreEventSubject.onNext(data.groupId)
            }
        }
    }

    class FilterDiffCallback : DiffUtil.ItemCallback<FilterViewData>() {

        override fun areItemsTheSame(oldItem: FilterViewData, newItem: FilterViewData) = when {
            // Headers are matched by label, so renaming a group's label makes the header count as
            // a new item rather than a change.
            oldItem is FilterViewData.Header && newItem is FilterViewData.Header -> {
                oldItem.label == newItem.label
            }

            oldItem is FilterViewData.Footer && newItem is FilterViewData.Footer -> {
                oldItem.groupId == newItem.groupId
            }

            // Every item subtype is matched by label alone, so two items with the same label, even
            // of different kinds or groups, count as the same item.
            oldItem is FilterViewData.Item && newItem is FilterViewData.Item -> {
                oldItem.label == newItem.label
            }

            else -> {
                // Mismatched kinds are never the same; any two dividers are treated as the same
                // item.
                oldItem is FilterViewData.Divider && newItem is FilterViewData.Divider
            }
        }

        /**
         * Relies on FilterViewData equality, so a change to any compared field rebinds the row.
         */
        override fun areContentsTheSame(oldItem: FilterViewData, newItem: FilterViewData) =
            oldItem == newItem
    }
}
