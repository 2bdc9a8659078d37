package com.ua.rensatix.foryou.ui

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemCarouselProductCardBinding
import com.ua.rensatix.databinding.ItemCarouselTeaserCardBinding
import com.ua.rensatix.foryou.data.CarouselItemViewData
import com.ua.rensatix.foryou.data.HotspotsViewData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import kotlin.math.floor

import timber.log.Timber

/**
 * Adapter for the carousel of teaser and product cards.
 */

class CarouselItemAdapter : ListAdapter<CarouselItemViewData, CarouselItemAdapter.CarouselCardHolder>(
    TeaserPagerAdapterDiffCallback()
) {

    private var maxProductCardHeight: Int? = null

    private var maxTeaserCardHeight: Int? = null

    private val carouselItemClickSubject: BehaviorSubject<ContentClickEvent> = BehaviorSubject.create()
    val carouselItemClickObservable: Observable<ContentClickEvent> = carouselItemClickSubject

    /**
     * Restarts the animated vector drawable each time it ends, so the hotspot animation loops for
     * as long as the drawable is shown.
     */
    private inner class VectorAnimationCallback() : Animatable2.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            val avd = drawable as AnimatedVectorDrawable
            avd.start()
        }
    }

    sealed class CarouselCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Returns 0 when the item and binding are not the same card kind, so a product item measured
     * with a teaser binding, or the reverse, never raises the maximum.
     */
    private fun getHeightOfLargestCard(item: CarouselItemViewData, binding: ViewBinding): Int {
        return if (item is CarouselItemViewData.CarouselTeaserCardViewData && binding is ItemCarouselTeaserCardBinding) {
            // Bind the card's content and measure it at its card width to read its height.
            binding.headLine.text = item.headline
            binding.headLine.isVisible = item.headline.isNotEmpty()
            binding.body.text = item.subHeadline
            binding.body.isVisible = item.subHeadline.isNotEmpty()
            (binding.icon).run {
                item.icon?.let {
                    setImageResource(it)
                    isVisible = true
                } ?: run {
                    isVisible = false
                }
            }

            // Width is fixed to the card width and height is unspecified, so measuredHeight is the
            // height the bound content wants at that width.
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(
                    item.cardWidth,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            binding.root.measuredHeight
        } else if (item is CarouselItemViewData.CarouselProductCardViewData && binding is ItemCarouselProductCardBinding) {
            // Bind the card's content and measure it at its card width to read its height.
            binding.headLine.text = item.headline
            binding.headLine.isVisible = item.headline.isNotEmpty()
            binding.price.text = item.price
            binding.price.isVisible = item.price.isNotEmpty()
            binding.originalPrice.text = item.originalPrice
            binding.originalPrice.isVisible = item.originalPrice.isNotEmpty()
            binding.priceFlowView.isVisible = binding.price.isVisible || binding.originalPrice.isVisible

            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(
                    item.cardWidth,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            binding.root.measuredHeight
        } else {
            0
        }
    }

    /**
     * The view type is expected to be a layout resource id; onCreateViewHolder treats any value
     * other than the teaser layout as a product card.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onBindViewHolder(holder: CarouselCardHolder, position: Int) {
        when (holder) {
            is TeaserCardHolder -> {
                val cardContent = getItem(position)
                if (cardContent is CarouselItemViewData.CarouselTeaserCardViewData) {
                    holder.bind(cardContent)
                } else {
                    // Item type does not match the holder; log it.
                    Timber.d("CarouselItemAdapter.onBindViewHolder: $cardContent")
                }
            }
            is ProductCardHolder -> {
                val cardContent = getItem(position)
                if (cardContent is CarouselItemViewData.CarouselProductCardViewData) {
                    holder.bind(cardContent)
                } else {
                    // Item type does not match the holder; log it.
                    Timber.d("CarouselItemAdapter.onBindViewHolder: $cardContent")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselCardHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.item_carousel_teaser_card -> {
                val binding = ItemCarouselTeaserCardBinding.inflate(inflater, parent, false)

                // Height of the tallest card in the list, so every card can be given the same height.
                maxTeaserCardHeight = maxTeaserCardHeight ?: run {
                    val iter = currentList.iterator()
                    if (iter.hasNext()) {
                        // Seeding from the first item rather than 0 keeps the result the true
                        // maximum; mismatched items still yield 0, which only matters if every
                        // item is of the other kind.
                        var maxHeight = getHeightOfLargestCard(iter.next(), binding)
                        while (iter.hasNext()) {
                            val height = getHeightOfLargestCard(iter.next(), binding)
                            if (maxHeight < height) maxHeight = height
                        }
                        maxHeight
                    } else null
                }

                TeaserCardHolder(binding)
            }
            else -> {
                val binding = ItemCarouselProductCardBinding.inflate(inflater, parent, false)

                // Height of the tallest card in the list, so every card can be given the same height.
                maxProductCardHeight = maxProductCardHeight ?: run {
                    val iter = currentList.iterator()
                    if (iter.hasNext()) {
                        var maxHeight = getHeightOfLargestCard(iter.next(), binding)
                        while (iter.hasNext()) {
                            val height = getHeightOfLargestCard(iter.next(), binding)
                            if (maxHeight < height) maxHeight = height
                        }
                        maxHeight
                    } else null
                }

                ProductCardHolder(binding)
            }
        }
    }

    inner class TeaserCardHolder(
        private val binding: ItemCarouselTeaserCardBinding
    ) : CarouselCardHolder(binding.root) {

        private fun addHotspot(constraintSet: ConstraintSet, hotspot: HotspotsViewData) {
            val avd = ContextCompat.getDrawable(
                binding.childContainer.context,
                R.drawable.animated_ic_hotspot
            ) as AnimatedVectorDrawable
            avd.registerAnimationCallback(VectorAnimationCallback())
            val newImageView = AppCompatImageView(binding.childContainer.context)
            newImageView.setImageDrawable(avd)
            avd.start()
            newImageView.id = View.generateViewId()
            newImageView.contentDescription = "hotspot"
            // Without a CTA button the hotspot gets no click listener and is only decorative.
            hotspot.ctaButton?.let { btn ->
                newImageView.setOnClickListener { carouselItemClickSubject.onNext(Content(btn, absoluteAdapterPosition)) }
            }
            binding.childContainer.addView(newImageView)
            // Cloned after addView so the set includes the new view and the container's current
            // state, with the hotspots already applied.
            constraintSet.clone(binding.childContainer)
            // The standard_20 offset is subtracted so the view's start edge sits that far left of
            // the hotspot centre, e.g. centerX 100.0 with a 20 px offset gives a start margin of
            // 80.
            hotspot.centerX?.let { x ->
                constraintSet.connect(
                    newImageView.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    floor(x - binding.childContainer.context.resources.getDimensionPixelOffset(R.dimen.standard_20)).toInt()
                )
            }
            hotspot.centerY?.let { y ->
                constraintSet.connect(
                    newImageView.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    floor(y - binding.childContainer.context.resources.getDimensionPixelOffset(R.dimen.standard_20)).toInt()
                )
            }
        }

        /**
         * The item's cardWidth is applied only when maxTeaserCardHeight is known; otherwise the
         * card keeps its inflated layout params.
         */
        fun bind(content: CarouselItemViewData.CarouselTeaserCardViewData) {
            // Give the card the height of the tallest teaser card.
            maxTeaserCardHeight?.let { height ->
                binding.root.run {
                    // Reassigning layoutParams after mutating them makes the view request a new
                    // layout with the changed size.
                    layoutParams = layoutParams.also {
                        it.height = height
                        it.width = content.cardWidth
                    }
                }
            }

            Glide.with(binding.root.context).load(content.imageUrl)
                .fallback(R.drawable.ic_image_empty)
                .placeholder(R.drawable.ic_image_empty)
                .dontAnimate()
                .into(binding.image)

            binding.headLine.text = content.headline
            binding.headLine.isVisible = content.headline.isNotEmpty()

            binding.body.text = content.subHeadline
            binding.body.isVisible = content.subHeadline.isNotEmpty()

            // The click listener is cleared first, so a recycled holder keeps no listener from its
            // previous item when the new item has no CTA.
            binding.root.setOnClickListener(null)
            content.ctaButton?.let { btn ->
                binding.root.setOnClickListener { carouselItemClickSubject.onNext(Content(btn, absoluteAdapterPosition)) }
            }

            binding.icon.run {
                content.icon?.let {
                    setImageResource(it)
                    isVisible = true
                } ?: run {
                    isVisible = false
                }
            }

            // The hotspots of the card's previous item are removed, their looping animation
            // stopped, so a recycled card shows only its own.
            binding.childContainer.children.filter { it.contentDescription == "hotspot" }.toList().forEach {
                ((it as AppCompatImageView).drawable as AnimatedVectorDrawable).clearAnimationCallbacks()
                binding.childContainer.removeView(it)
            }

            // Only hotspots with both coordinates are placed, so each added view gets both a start
            // and a top constraint.
            content.hotspots.filter { hotspot -> hotspot.centerX != null && hotspot.centerY != null }.let {
                if (it.isNotEmpty()) {
                    val constraintSet = ConstraintSet()
                    // Each hotspot is applied before the next addHotspot re-clones the container,
                    // so earlier hotspots keep their place.
                    it.forEach { h ->
                        addHotspot(constraintSet, h)
                        constraintSet.applyTo(binding.childContainer)
                    }
                    // Shown whenever hotspots are present, presumably to keep the layer under the
                    // hotspots from taking taps.
                    binding.nonTappableView.isVisible = true
                } else {
                    binding.nonTappableView.isVisible = false
                }
            }
        }
    }

    inner class ProductCardHolder(
        private val binding: ItemCarouselProductCardBinding
    ) : CarouselCardHolder(binding.root) {

        /**
         * Mirrors the teaser bind: size comes from maxProductCardHeight only when it is known.
         */
        fun bind(content: CarouselItemViewData.CarouselProductCardViewData) {
            // Give the card the height of the tallest product card.
            maxProductCardHeight?.let { height ->
                binding.root.run {
                    layoutParams = layoutParams.also {
                        it.height = height
                        it.width = content.cardWidth
                    }
                }
            }

            Glide.with(binding.root.context).load(content.imageUrl)
                .fallback(R.drawable.ic_image_empty)
                .placeholder(R.drawable.ic_image_empty)
                .dontAnimate()
                .into(binding.image)

            binding.headLine.text = content.headline
            binding.headLine.isVisible = content.headline.isNotEmpty()

            binding.price.text = content.price
            binding.price.isVisible = content.price.isNotEmpty()

            binding.originalPrice.text = content.originalPrice
            binding.originalPrice.isVisible = content.originalPrice.isNotEmpty()

            // The price row is hidden only when both the price and the original price are empty.
            binding.priceFlowView.isVisible = binding.price.isVisible || binding.originalPrice.isVisible

            binding.root.setOnClickListener(null)
            content.ctaButton?.let { btn ->
                binding.root.setOnClickListener { carouselItemClickSubject.onNext(Content(btn, absoluteAdapterPosition)) }
            }
        }
    }
}
