package com.ua.rensatix.loyalty.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemSizeSwatchBinding
import com.ua.rensatix.loyalty.detail.viewmodel.ApparelRedemptionFragmentViewModel
import i7.b_2
import io.reactivex.rxjava3.core.Observable
import k7.g
import timber.log.Timber

class SizeSwatchesAdapter(sizeList: Observable<List<ApparelRedemptionFragmentViewModel.SizeVariation>>) : ListAdapter<ApparelRedemptionFragmentViewModel.SizeVariation, SizeSwatchesViewHolder>(ItemDiffCallBack()) {

    init {
        // Subscribes once, in init, and delivers on the b_2.c() scheduler. Each list goes to
        // submitList, which diffs it against the current one. An error is only logged, and no
        // further lists arrive after it.
        sizeList.observeOn(b_2.c())
            .subscribe(
                g { sizeVariationList: List<ApparelRedemptionFragmentViewModel.SizeVariation> ->
                    Timber.d(
                        "SizeSwatchesAdapter.sizeListObservable: $sizeVariationList"
                    )
                    submitList(sizeVariationList)
                }, g { throwable: Throwable -> Timber.e("SizeSwatchesAdapter.sizeListObservable") })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeSwatchesViewHolder {
        val binding = ItemSizeSwatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SizeSwatchesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SizeSwatchesViewHolder, position: Int) {
        val sizeVariation = getItem(position)
        // The tag and the label both come from size, so two entries with equal size cannot be told
        // apart from the view.
        holder.itemView.tag = sizeVariation.size
        holder.binding.apply {
            // Sizes that cannot be ordered stay visible but use the quarternary foreground colour.
            val colorId = if (sizeVariation.orderable) R.color.primary_foreground else R.color.quarternary_foreground
            productSize.apply {
                text = sizeVariation.size
                setTextColor(ContextCompat.getColor(context, colorId))
            }
        }
    }

    class ItemDiffCallBack : DiffUtil.ItemCallback<ApparelRedemptionFragmentViewModel.SizeVariation>() {

        /**
         * Uses full equality, so a changed orderable flag counts as a different item, not an
         * update.
         */
        override fun areItemsTheSame(oldItem: ApparelRedemptionFragmentViewModel.SizeVariation, newItem: ApparelRedemptionFragmentViewModel.SizeVariation): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ApparelRedemptionFragmentViewModel.SizeVariation, newItem: ApparelRedemptionFragmentViewModel.SizeVariation): Boolean {
            return oldItem == newItem
        }
    }
}
