package com.ua.rensatix.loyalty.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ua.zenvenix.ecomm.dto.product.LengthVariation
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemExtendedSizeBinding
import i7.b_2
import io.reactivex.rxjava3.core.Observable
import k7.g
import timber.log.Timber

class ExtendedSizeSwatchesAdapter(extendedSizeList: Observable<List<LengthVariation>>) : ListAdapter<LengthVariation, ExtendedSizeSwatchesViewHolder>(ItemDiffCallBack()) {

    init {
        // Subscribes once, in init, and delivers on the b_2.c() scheduler. Each list goes to
        // submitList, which diffs it against the current one. An error is only logged, and no
        // further lists arrive after it.
        extendedSizeList.observeOn(
            b_2.c()
        )
            .subscribe(
                g { lengthVariationList: List<LengthVariation> ->
                    Timber.d(
                        "ExtendedSizeSwatchesAdapter.extendedSizeListObservable: $lengthVariationList"
                    )
                    submitList(lengthVariationList)
                }, g { throwable: Throwable -> Timber.e("ExtendedSizeSwatchesAdapter.extendedSizeListObservable") })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtendedSizeSwatchesViewHolder {
        val binding = ItemExtendedSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExtendedSizeSwatchesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExtendedSizeSwatchesViewHolder, position: Int) {
        val extendedSize = getItem(position)
        // The tag holds the length so code holding only the view can identify the swatch.
        holder.itemView.tag = extendedSize.length
        // Lengths that cannot be ordered stay listed but use the quarternary foreground colour
        // instead of the primary one.
        val colorId = if (extendedSize.orderable) R.color.primary_foreground else R.color.quarternary_foreground
        holder.binding.extendedSize.apply {
            text = extendedSize.name
            setTextColor(ContextCompat.getColor(context, colorId))
        }
    }

    class ItemDiffCallBack : DiffUtil.ItemCallback<LengthVariation>() {

        /**
         * Uses full equality, so a changed field counts as a different item.
         */
        override fun areItemsTheSame(oldItem: LengthVariation, newItem: LengthVariation): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LengthVariation, newItem: LengthVariation): Boolean {
            return oldItem == newItem
        }
    }
}
