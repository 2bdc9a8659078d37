package com.ua.rensatix.pdp.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.ua.zenvenix.ecomm.components.product.detail.ui.VideoPlayer
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ImageSliderItemBinding
import com.ua.rensatix.pdp.data.ImageUrls
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Adapter for displaying product images and optionally a 360 video in an ImagePager widget.
 */
class ImagePagerAdapter(scheduler: Scheduler = Schedulers.computation()) : ListAdapter<ImageUrls, ImagePagerAdapter.ImagePagerHolder>(ImageUrlDiff()) {

    /**
     * A single player is shared by the whole adapter, so only one page can show video at a time,
     * and it lives until releaseVideoPlayer is called.
     */
    private var videoPlayer: VideoPlayer? = null

    private val onClickSubject = PublishSubject.create<Int>()

    /**
     * Page positions of tapped images are emitted on this stream, subscribed on the given
     * scheduler, which defaults to the computation scheduler.
     */
    val onClickObservable: Observable<Int> = onClickSubject
        .subscribeOn(scheduler)

    private val on360ClickSubject = PublishSubject.create<Unit>()

    val on360ClickObservable: Observable<Unit> = on360ClickSubject
        .subscribeOn(scheduler)

    /**
     * Over 500 ms this fades the player, the buttons and the still image together, so swapping
     * between image and video looks like one cross-fade.
     */
    private val videoTransition = Fade().apply {
        duration = 500
        addTarget(R.id.player_view)
        addTarget(R.id.stop_button)
        addTarget(R.id.slider_item_image)
        addTarget(R.id.play_button)
    }

    inner class ImagePagerHolder(val binding: ImageSliderItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The player is started or paused before the transition is armed, so the visibility
         * changes below are the ones that get animated.
         */
        private fun toggleVideo(visible: Boolean) {
            if (visible) videoPlayer?.play() else videoPlayer?.pause()
            TransitionManager.beginDelayedTransition(binding.root, videoTransition)
            binding.playerView.visibility = if (visible) View.VISIBLE else View.GONE
            binding.stopButton.visibility = if (visible) View.VISIBLE else View.GONE
            binding.playButton.visibility = if (visible) View.GONE else View.VISIBLE
            binding.sliderItemImage.visibility = if (visible) View.GONE else View.VISIBLE
        }

        /**
         * The player is built only on the first bind, so a rebind reuses the same Uri even if a
         * different url is passed in later.
         */
        fun bindVideoUrl(url: String) {
            if (videoPlayer == null) {
                val videoUri = Uri.parse(url)
                videoPlayer = VideoPlayer(binding.playerView.context, videoUri, repeatMode = Player.REPEAT_MODE_ALL)
            }
            // The player is reattached to this holder's view on every bind, because a recycled
            // holder may be the one now showing position 0.
            videoPlayer?.setStyledPlayerView(binding.playerView)
            videoPlayer?.prepare()
            binding.playButton.setOnClickListener {
                toggleVideo(true)
                on360ClickSubject.onNext(Unit)
            }
            binding.stopButton.setOnClickListener {
                toggleVideo(false)
            }
            // Every bind resets to the idle state with the play button shown, even if the video
            // was playing before the rebind.
            binding.stopButton.visibility = View.GONE
            binding.playButton.visibility = View.VISIBLE
            binding.playerView.visibility = View.VISIBLE
        }
    }

    fun releaseVideoPlayer() {
        videoPlayer?.release()
        videoPlayer = null
    }

    override fun onBindViewHolder(holder: ImagePagerHolder, position: Int) {
        val sliderItem = getItem(position)
        val sliderItemImageUrl = sliderItem.url
        val sliderItemImageThumbUrl = sliderItem.thumbnailUrl
        // Only the first page can carry video; a videoUrl on any later item is ignored.
        val itemVideoUrl = if (position == 0) sliderItem.video360Url else null
        holder.binding.apply {
            Glide.with(sliderItemImage.context)
                .load(sliderItemImageUrl)
                .thumbnail(Glide.with(sliderItemImage.context).load(sliderItemImageThumbUrl))
                .fallback(R.drawable.ua_logo_blue)
                .error(R.drawable.ua_logo_red)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(sliderItemImage)
            // Holders are recycled, so a page without video must hide all three video views, or a
            // holder reused from page 0 would still show them.
            itemVideoUrl?.let { holder.bindVideoUrl(it) } ?: run {
                playerView.visibility = View.GONE
                stopButton.visibility = View.GONE
                playButton.visibility = View.GONE
            }
            sliderItemImage.setOnClickListener {
                // This captures the position at bind time; if items later move without a rebind,
                // the emitted index can be stale.
                onClickSubject.onNext(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePagerHolder {
        val binding = ImageSliderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImagePagerHolder(binding)
    }

    /**
     * Equality decides both identity and content, so any change to an item is treated as a remove
     * and an insert, not a change.
     */
    class ImageUrlDiff : DiffUtil.ItemCallback<ImageUrls>() {
        override fun areItemsTheSame(oldItem: ImageUrls, newItem: ImageUrls): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ImageUrls, newItem: ImageUrls): Boolean =
            oldItem == newItem
    }
}
