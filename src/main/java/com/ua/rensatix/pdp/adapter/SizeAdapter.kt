package com.ua.rensatix.pdp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemSizeBinding
import com.ua.rensatix.pdp.data.SizeViewData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Lists the sizes. A click emits the size id, even when the size is not orderable.
 */
class SizeAdapter(
    scheduler: Scheduler = Schedulers.computation()
) : ListAdapter<SizeViewData, SizeAdapter.ViewHolder>(SizeViewDataDiff()) {

    private val _onClickSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * The subscription runs on the given scheduler, which defaults to the computation scheduler.
     */
    val onClickObservable: Observable<String> = _onClickSubject.subscribeOn(scheduler)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            root.setOnClickListener {
                _onClickSubject.onNext(item.id)
            }

            size.text = item.name
            // Unorderable sizes look disabled, but the root click still fires.
            size.isEnabled = item.isOrderable

            // preferred size indicator
            size.setCompoundDrawablesWithIntrinsicBounds(
                if (item.isPreferred) R.drawable.circle_green else 0,
                0, 0, 0
            )

            // A drawable id of 0 clears the start drawable. INVISIBLE keeps the indicator's space
            // so row layout does not shift when selection changes.
            selectionIndicator.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE

            when (item) {
                is SizeViewData.Regular -> {
                    // Reset on every bind, because a recycled holder may have shown a header.
                    infoHeader.visibility = View.GONE
                }

                is SizeViewData.WithInfoHeader -> {
                    // INVISIBLE rather than GONE keeps header rows the same height whether
                    // selected or not.
                    infoHeader.visibility = if (item.isSelected) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }

                    // A null string resource gives an empty header text.
                    infoHeader.text = item.infoStringRes?.let { res ->
                        root.resources.getString(res)
                    } ?: ""
                }

                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class SizeViewDataDiff : DiffUtil.ItemCallback<SizeViewData>() {
        override fun areItemsTheSame(
            oldItem: SizeViewData,
            newItem: SizeViewData
        ): Boolean {
            // Sizes match by display name, so the name must be unique within a list.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: SizeViewData,
            newItem: SizeViewData
        ): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(val binding: ItemSizeBinding) : RecyclerView.ViewHolder(binding.root)
}
