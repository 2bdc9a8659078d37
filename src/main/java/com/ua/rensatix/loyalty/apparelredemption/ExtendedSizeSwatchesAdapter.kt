package com.ua.rensatix.loyalty.apparelredemption

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter


import com.ua.zenvenix.ecomm.dto.product.LengthVariation
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemExtendedSizeBinding

import io.reactivex.rxjava3.core.Observable

import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer


internal class ExtendedSizeSwatchesAdapter(
    extendedSizeList: Observable<List<LengthVariation>>
) : ListAdapter<LengthVariation, ExtendedSizeSwatchesViewHolder>(ItemDiffCallBack()) {

    init {
        // submitList must run on the main thread. The subscription is never disposed, so it lives
        // as long as the source emits.
        extendedSizeList.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { lengthVariationList ->
                    Timber.d("ExtendedSizeSwatchesAdapter.extendedSizeListObservable: $lengthVariationList")
                    submitList(lengthVariationList)
                },
                Consumer {
                    // The error itself is dropped; only a fixed message is logged.
                    Timber.e("ExtendedSizeSwatchesAdapter.extendedSizeListObservable")
                }
            )
    }

    override fun onBindViewHolder(holder: ExtendedSizeSwatchesViewHolder, position: Int) {
        with(getItem(position)) {
            // The length value is kept on the view tag for whoever handles the tap.
            holder.itemView.tag = length
            // Unorderable lengths stay in the list but use the quaternary text color to look
            // disabled.
            val textColorId = if (orderable) {
                R.color.primary_foreground
            } else {
                R.color.quarternary_foreground
            }

            holder.binding.extendedSize.apply {
                text = name
                setTextColor(ContextCompat.getColor(context, textColorId))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtendedSizeSwatchesViewHolder {
        val binding = ItemExtendedSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExtendedSizeSwatchesViewHolder(binding)
    }

    /**
     * Identity and content both use equals, so an edited variation gets a remove-and-insert
     * animation.
     */
    class ItemDiffCallBack : DiffUtil.ItemCallback<LengthVariation>() {
        override fun areContentsTheSame(oldItem: LengthVariation, newItem: LengthVariation) =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: LengthVariation, newItem: LengthVariation) =
            oldItem == newItem
    }
}
