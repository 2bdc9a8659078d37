package com.ua.rensatix.foryou.ui

import android.net.Uri
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.cache.Cache
import com.ua.zenvenix.ecomm.components.product.detail.ui.VideoPlayer
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.databinding.ItemBiteSizedVideoBinding
import com.ua.rensatix.foryou.data.CmsListData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

/**
 * Each bind creates a new VideoPlayer for the row, while the video cache is shared through the
 * application component so recycled rows can reuse downloaded segments.
 */
class CmsVideoContentViewHolder(
    private val binding: ItemBiteSizedVideoBinding,
    private val cache: Cache = ShopApplication.applicationInstance.component().provideVideoCache()
) : CmsListAdapter.CmsViewHolder(binding.root) {

    /**
     * Replaced on every bind; listeners read this property when they fire, so they always act on
     * the player for the currently bound item.
     */
    var videoPlayer: VideoPlayer? = null

    /**
     * Subjects are created once per holder, so subscribers attached at creation keep receiving
     * events across rebinds.
     */
    private val contentClickSubject: PublishSubject<ContentClickEvent> = PublishSubject.create()
    override val contentClickObservable: Observable<ContentClickEvent> = contentClickSubject

    private val onMediaClickSubject: PublishSubject<Pair<Long, CmsListData.BiteSizedVideoContent>> = PublishSubject.create()
    val onMediaClickObservable: Observable<Pair<Long, CmsListData.BiteSizedVideoContent>> = onMediaClickSubject

    private val videoClickAnalyticsSubject: PublishSubject<VideoClickAnalyticsEvent> = PublishSubject.create()
    val videoClickAnalyticsObservable: Observable<VideoClickAnalyticsEvent> =
        videoClickAnalyticsSubject

    /**
     * Short fade over the player, button and thumbnail so the swap between thumbnail and playing
     * video is not abrupt.
     */
    private val videoTransition = Fade().apply {
        duration = 100
        addTarget(binding.playerView)
        addTarget(binding.mediaActionButton)
        addTarget(binding.image)
    }

    private fun createVideoPlaybackListener(videoType: String) =
        object : VideoPlayer.VideoPlaybackListener {
            override fun onPlaybackBegin() {
                updateVideoSettings(isPlayBackBegin = true)
            }

            override fun onPlaybackPaused() {
                updateVideoSettings(isPlayBackBegin = false)
            }

            override fun onBuffering() {}

            // With looping on, the player restarts itself; without it, the player seeks back to
            // the start and pauses so the next tap plays from the beginning.
            override fun onPlaybackComplete() {
                videoPlayer?.let {
                    if (it.repeatMode == Player.REPEAT_MODE_OFF) {
                        it.seekToStart()
                        it.pause()
                    }
                }
            }

            // Errors are only logged and playback paused; the thumbnail stays as left by the last
            // state change.
            override fun onError(error: String) {
                Timber.e("CmsVideoContentViewHolder.VideoPlaybackListener.onError: $error")
                videoPlayer?.pause()
            }

            // region private methods
            private fun updateVideoSettings(isPlayBackBegin: Boolean) {
                binding.apply {
                    TransitionManager.beginDelayedTransition(binding.root, videoTransition)
                    mediaActionButton.foreground =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            when {
                                // Only inline click-to-play videos can be paused from the row, so
                                // only they show the pause icon; every other type keeps the play
                                // icon.
                                isPlayBackBegin && videoType == "click_to_play_inline" -> R.drawable.pause
                                else -> R.drawable.play
                            }
                        )
                    // Thumbnail and player are mutually exclusive: the thumbnail shows whenever
                    // playback is not running.
                    image.visibility = if (isPlayBackBegin) View.GONE else View.VISIBLE
                    playerView.visibility = if (isPlayBackBegin) View.VISIBLE else View.GONE
                }
            }
            // end-region private methods
        }

    // region private methods
    private fun setupClickListeners(content: CmsListData.BiteSizedVideoContent) {
        // Shared by the inline listener across taps; after the first play, later plays are
        // reported as restarts. It resets only when the row is bound again.
        var isPlaybackResumed = false
        val contentClickListener = View.OnClickListener {
            // Rows without a CTA ignore content clicks.
            content.ctaButton?.let { ctaContent ->
                contentClickSubject.onNext(
                    Content(
                        ctaContent = ctaContent,
                        position = absoluteAdapterPosition
                    )
                )
            }
        }

        // A tap toggles playback: a playing video pauses, anything else, including a null player,
        // sends play and an analytics event.
        val inlineClickListener = View.OnClickListener {
            val videoPlayer = videoPlayer
            if (videoPlayer != null && videoPlayer.isPlaying) {
                videoPlayer.pause()
                videoClickAnalyticsSubject.onNext(PauseEvent)
            } else {
                videoPlayer?.play()
                videoClickAnalyticsSubject.onNext(
                    if (isPlaybackResumed) RestartEvent
                    else PlayEvent(content.title to content.video.videoType)
                )
                isPlaybackResumed = true
            }
        }

        val overlayClickListener = View.OnClickListener {
            // Hands the current playback position to the overlay so it can continue from the same
            // point; 0 when there is no player.
            onMediaClickSubject.onNext((videoPlayer?.currentPosition ?: 0L) to content)
            videoClickAnalyticsSubject.onNext(PlayEvent(content.title to content.video.videoType))
        }

        binding.apply {
            root.setOnClickListener(contentClickListener)
            // Unknown video types leave the media views without listeners, so only the root reacts
            // to clicks.
            when (content.video.videoType) {
                "inline_motion" -> {
                    playerView.setOnClickListener(contentClickListener)
                    image.setOnClickListener(contentClickListener)
                    mediaActionButton.setOnClickListener(contentClickListener)
                }
                "click_to_play_inline" -> {
                    playerView.setOnClickListener(inlineClickListener)
                    image.setOnClickListener(inlineClickListener)
                    mediaActionButton.setOnClickListener(inlineClickListener)
                }
                "click_to_play_overlay",
                "inline_motion_to_overlay" -> {
                    playerView.setOnClickListener(overlayClickListener)
                    image.setOnClickListener(overlayClickListener)
                    mediaActionButton.setOnClickListener(overlayClickListener)
                }
            }
        }
    }

    // end-region private methods
    fun bind(content: CmsListData.BiteSizedVideoContent) {
        binding.apply {
            title.text = content.title
            description.text = content.description
            description.isVisible = content.description.isNotEmpty()
            image.isVisible = true
            playerView.isGone = true
            // Detaches the previous player from the recycled view before the new one is attached
            // below.
            playerView.player = null
            val videoPlayer =
                VideoPlayer(playerView.context, Uri.parse(content.video.url), cache, content.video.loop.let {
                    if (it) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
                }).apply {
                setListener(createVideoPlaybackListener(content.video.videoType))
                // Starts muted.
                setVolume(0f)
                prepare()
                setStyledPlayerView(playerView)
            }
            // Must be assigned before setupClickListeners so the listeners find this item's
            // player.
            this@CmsVideoContentViewHolder.videoPlayer = videoPlayer
            setupClickListeners(content)
            Glide.with(root.context)
                .load(content.video.thumbnailUrl)
                .fallback(R.drawable.ua_logo_blue)
                .placeholder(R.drawable.ua_logo_placeholder)
                .error(R.drawable.ua_logo_red)
                .dontAnimate()
                .into(image)
            // Play button
            mediaActionButton.foreground =
                ContextCompat.getDrawable(binding.root.context, R.drawable.play)
            // When pausing is disabled the action button is hidden.
            mediaActionButton.isVisible = content.video.pauseDisabled.not()
            // Cta content
            ctaTitle.isVisible = false
            ctaLeftIcon.isVisible = false
            ctaRightIcon.isVisible = false
            content.ctaButton?.let {
                ctaTitle.text = it.title
                ctaTitle.isVisible = it.title.isNotEmpty()
                ctaLeftIcon.setColorFilter(content.contentColor)
                // Exactly one CTA icon shows, left or right per showLeftIcon, and neither when the
                // title is empty.
                ctaLeftIcon.isVisible = it.title.isNotEmpty() && it.showLeftIcon
                ctaRightIcon.setColorFilter(content.contentColor)
                ctaRightIcon.isVisible = it.title.isNotEmpty() && it.showLeftIcon.not()
            }
        }
    }
}
