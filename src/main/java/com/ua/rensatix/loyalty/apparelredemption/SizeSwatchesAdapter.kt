package com.ua.rensatix.loyalty.apparelredemption

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemSizeSwatchBinding
import com.ua.rensatix.loyalty.apparelredemption.ApparelRedemptionFragmentViewModel.SizeVariation

import io.reactivex.rxjava3.core.Observable

import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers


/**
 * Subscribes once at construction and never disposes, so the subscription lives as long as the
 * source keeps emitting; each emitted list replaces the whole adapter list.
 */
class SizeSwatchesAdapter(sizeList: Observable<List<SizeVariation>>) :
    ListAdapter<SizeVariation, SizeSwatchesViewHolder>(ItemDiffCallBack()) {

    init {
        sizeList.observeOn(AndroidSchedulers.mainThread()).subscribe({
            Timber.d("SizeSwatchesAdapter.sizeListObservable: $it")
            submitList(it)
        }, {
            // A stream error is only logged; the list keeps its last submitted contents and no
            // further updates arrive.
            Timber.e("SizeSwatchesAdapter.sizeListObservable")
        })
    }

    override fun onBindViewHolder(holder: SizeSwatchesViewHolder, position: Int) {
        val item = getItem(position)

        // tag the view with its size so it can be found later
        holder.itemView.tag = item.size

        // Sizes that can't be ordered stay listed but are drawn in the dimmer colour.
        val color =
            if (item.orderable) R.color.primary_foreground else R.color.quarternary_foreground

        holder.binding.apply {
            productSize.apply {
                text = item.size
                setTextColor(ContextCompat.getColor(context, color))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeSwatchesViewHolder {
        val binding =
            ItemSizeSwatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SizeSwatchesViewHolder(binding)
    }

    /**
     * A callback implementation for the ListAdapter. This defines what differentiates one item
     * from another.
     */
    class ItemDiffCallBack : DiffUtil.ItemCallback<SizeVariation>() {

        /**
         * Checks whether two items hold the same data, using equals.
         */
        override fun areContentsTheSame(oldItem: SizeVariation, newItem: SizeVariation): Boolean {
            return oldItem == newItem
        }

        /**
         * Called to check whether two objects represent the same item.
         * The whole item is compared with equals.
         */
        override fun areItemsTheSame(oldItem: SizeVariation, newItem: SizeVariation): Boolean {
            // Identity is the whole item, so a size whose orderable flag flips is treated as a
            // removal plus an insertion rather than a change.
            return oldItem == newItem
        }
    }
}
