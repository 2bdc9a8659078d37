package com.ua.rensatix.pdp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ua.rensatix.databinding.ItemSquareColorSwatchBinding
import com.ua.rensatix.pdp.SquareColorSwatch
import com.ua.rensatix.pdp.data.ColorSwatchViewData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ColorSwatchAdapter :
    ListAdapter<ColorSwatchViewData, ColorSwatchAdapter.ColorSwatchHolder>(ColorSwatchDiff()) {

    /**
     * Clicks are pushed into this subject and exposed only as a read-only Observable.
     */
    private val _colorSwatchClickListener: PublishSubject<ColorSwatchViewData> =
        PublishSubject.create()
    val colorSwatchClickListener: Observable<ColorSwatchViewData> = _colorSwatchClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorSwatchHolder {
        return ColorSwatchHolder(
            ItemSquareColorSwatchBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ColorSwatchHolder, position: Int) {
        getItem(position).apply item@{
            holder.binding.apply {
                squareColorSwatch.setColorSwatch(this@item)
                // The strike-through image is set only when one is given; otherwise the view keeps
                // whatever image it last had.
                strikeThroughRes?.let { isAvailable.setImageResource(it) }
                // The strike-through overlay is shown only for unavailable colours.
                isAvailable.visibility = if (this@item.isAvailable) View.GONE else View.VISIBLE
                // INVISIBLE, not GONE, keeps the indicator's space so item size does not change
                // with selection.
                selectedSwatchIndicator.visibility =
                    if (this@item.isSelected) View.VISIBLE else View.INVISIBLE
                // The plain swatch is hidden when an image url is loaded instead
                val hasImage = url?.let {
                    Glide.with(squareColorSwatchImage.context)
                        .load(it)
                        .error(squareColorSwatch.background)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions().transform(RoundedCorners(8)))
                        .into(squareColorSwatchImage)
                    squareColorSwatchImage.setAlpha(if (this@item.isAvailable) 1.0f else 0.5f)
                    true
                } ?: false
                squareColorSwatch.visibility = if (hasImage) View.INVISIBLE else View.VISIBLE
                // This is true exactly when an image url was present, so the image view and the
                // plain swatch always show opposite states.
                val isUrlAvailable = squareColorSwatch.visibility == View.INVISIBLE

                squareColorSwatchImage.visibility = if (isUrlAvailable) View.VISIBLE else View.INVISIBLE
                // The listener is set again on every bind so it sends the item now bound, not one
                // from an earlier recycle.
                holder.binding.root.setOnClickListener {
                    _colorSwatchClickListener.onNext(this@item)
                }
            }
        }
    }

    class ColorSwatchDiff : DiffUtil.ItemCallback<ColorSwatchViewData>() {
        /**
         * Identity is full equality, so any change to a field counts as a new item (remove plus
         * insert) rather than a change in place.
         */
        override fun areItemsTheSame(
            oldItem: ColorSwatchViewData, newItem: ColorSwatchViewData
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ColorSwatchViewData, newItem: ColorSwatchViewData
        ) = oldItem == newItem
    }

    class ColorSwatchHolder(val binding: ItemSquareColorSwatchBinding) :
        RecyclerView.ViewHolder(binding.root)
}
