package com.ua.rensatix.loyalty.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.ua.zenvenix.ecomm.dto.loyalty.VideoSeriesItem
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemVideoSeriesItemBinding
import recipe.models.ImageRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class VideoSeriesItemAdapter(
    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(),
) :
    ListAdapter<VideoSeriesItem, VideoSeriesItemAdapter.VideoItemViewHolder>(Differ()) {

    /**
     * Created with PublishSubject.create(). Every bound row pushes into it from its click listener.
     */
    private val clickSubject: PublishSubject<String> = PublishSubject.create()

    // Emits the video asset id of each clicked item.
    val clicks: Observable<String> = clickSubject.subscribeOn(AndroidSchedulers.mainThread())

    inner class VideoItemViewHolder(private val binding: ItemVideoSeriesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(videoSeriesItem: VideoSeriesItem) {
            with(binding) {
                // The thumbnail is requested as a square of standard_56 pixels on each side, so
                // the recipe matches the size of the view.
                val size = root.context.resources.getDimensionPixelSize(R.dimen.standard_56)
                val options = listOf(ImageOption.FormatOption.Jpeg)
                val recipe = scene7UrlBuilder.buildRecipe(
                    ImageRequest.ImageRequestSpec(
                        videoSeriesItem.thumbnailAssetId,
                        "",
                        size,
                        size,
                        options
                    )
                )

                // Glide shows the placeholder while loading,
                // and the error image if the load fails.
                Glide.with(root.context)
                    .load(recipe.url)
                    .fallback(R.drawable.ua_logo_blue)
                    .placeholder(R.drawable.ua_logo_placeholder)
                    .error(R.drawable.ua_logo_red)
                    .into(thumbnail)

                title.text = videoSeriesItem.title
                subtitle.text = videoSeriesItem.subTitle
                // The listener is replaced on every bind, so a recycled row emits the asset id of
                // the item it shows now, not an earlier one.
                root.setOnClickListener {
                    clickSubject.onNext(videoSeriesItem.videoAssetId)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemViewHolder =
        VideoItemViewHolder(
            ItemVideoSeriesItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: VideoItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class Differ : DiffUtil.ItemCallback<VideoSeriesItem>() {
        /**
         * Uses full equality, so any changed field rebinds the row as a new item.
         */
        override fun areItemsTheSame(oldItem: VideoSeriesItem, newItem: VideoSeriesItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: VideoSeriesItem,
            newItem: VideoSeriesItem
        ): Boolean = oldItem == newItem
    }
}
