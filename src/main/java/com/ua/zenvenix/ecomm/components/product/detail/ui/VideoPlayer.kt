package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import timber.log.Timber

/**
 * Wraps one ExoPlayer that plays a single media item from uri, and forwards its state changes to a
 * VideoPlaybackListener and play or pause changes to a VideoAnalyticsListener.
 */
class VideoPlayer(
    context: Context,
    uri: Uri,
    cache: Cache? = null,
    repeatMode: Int = Player.REPEAT_MODE_OFF
) {
    /**
     * Allocator segment size in bytes, 0x10000 = 65536, so the load buffer grows in 64 KiB pieces.
     */
    private val bufferSegmentSize = 0x10000
    private val httpsScheme = "https"

    interface VideoPlaybackListener {
        fun onBuffering()
        fun onPlaybackBegin()
        fun onPlaybackComplete()
        fun onPlaybackPaused()
        fun onError(error: String)
    }

    interface VideoAnalyticsListener {
        fun playEvent()
        fun pauseEvent()
    }

    private val exoPlayer: ExoPlayer
    private var listener: VideoPlaybackListener? = null
    private var analyticsListener: VideoAnalyticsListener? = null

    /**
     * Guards release so a second call never reaches the already released player.
     */
    private var isReleased: Boolean = false

    /**
     * Null until the player reports its first state, so play() before then does not fire
     * onPlaybackBegin.
     */
    private var lastPlaybackState: Int? = null

    private val playbackStateListener = playbackStateListener()

    /**
     * Reports the play intent, not actual playback: true while buffering once play() was called.
     */
    val isPlaying: Boolean
        get() = exoPlayer.playWhenReady

    val currentPosition: Long
        get() = exoPlayer.currentPosition

    val repeatMode: Int
        get() = exoPlayer.repeatMode

    fun pause() {
        Timber.d("VideoPlayer.pause:")
        exoPlayer.playWhenReady = false
        listener?.onPlaybackPaused()
    }

    /**
     * When already READY no state change follows, so onPlaybackBegin is fired here; otherwise the
     * READY callback fires it.
     */
    fun play() {
        Timber.d("VideoPlayer.play:")
        exoPlayer.playWhenReady = true
        if (lastPlaybackState == Player.STATE_READY) {
            listener?.onPlaybackBegin()
        }
    }

    fun prepare() {
        Timber.d("VideoPlayer.prepare:")
        exoPlayer.prepare()
    }

    fun release() {
        Timber.d("VideoPlayer.release:")
        if (!isReleased) {
            isReleased = true
            exoPlayer.release()
        }
    }

    fun seekTo(positionMs: Long) {
        Timber.d("VideoPlayer.seekTo: positionMs:${positionMs}")
        exoPlayer.seekTo(positionMs)
    }

    fun seekToStart() {
        exoPlayer.seekToDefaultPosition()
    }

    fun setAnalyticsListener(analyticsListener: VideoAnalyticsListener?) {
        Timber.d("VideoPlayer.analyticsListener: analyticsListener:${analyticsListener}")
        this.analyticsListener = analyticsListener
    }

    fun setListener(listener: VideoPlaybackListener?) {
        Timber.d("VideoPlayer.setListener: listener:${listener}")
        this.listener = listener
    }

    fun setSurfaceView(surfaceView: SurfaceView) {
        Timber.d("VideoPlayer.setSurfaceView: surfaceView:${surfaceView}")
        exoPlayer.setVideoSurfaceView(surfaceView)
    }

    fun setStyledPlayerView(playerView: StyledPlayerView) {
        playerView.setPlayer(exoPlayer)
    }

    fun setVolume(volume: Float) {
        exoPlayer.volume = volume
    }

    /**
     * Listener callbacks run on the player's application thread, so the listeners are called on
     * that thread too.
     */
    private fun playbackStateListener() = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            if (isPlaying) analyticsListener?.playEvent()
            else if (!isPlaying) analyticsListener?.pauseEvent()
        }

        // Records the state before dispatching so play() can tell whether the player is already
        // READY.
        override fun onPlaybackStateChanged(playbackState: Int) {
            lastPlaybackState = playbackState
            when (playbackState) {
                ExoPlayer.STATE_IDLE -> {
                    Timber.d("VideoPlayer.onPlaybackStateChanged: playbackState:STATE_IDLE")
                }

                ExoPlayer.STATE_BUFFERING -> {
                    listener?.onBuffering()
                    Timber.d("VideoPlayer.onPlaybackStateChanged: playbackState:STATE_BUFFERING")
                }

                ExoPlayer.STATE_READY -> {
                    // READY while paused is not a start of playback, so onPlaybackBegin waits for
                    // playWhenReady.
                    if (exoPlayer.playWhenReady) listener?.onPlaybackBegin()
                    Timber.d("VideoPlayer.onPlaybackStateChanged: playbackState:STATE_READY")
                }

                ExoPlayer.STATE_ENDED -> {
                    listener?.onPlaybackComplete()
                    Timber.d("VideoPlayer.onPlaybackStateChanged: playbackState:STATE_ENDED")
                }

                else -> {
                    Timber.d("VideoPlayer.onPlaybackStateChanged: playbackState:UNKNOWN STATE")
                }
            }
        }

        // Errors with a null message are only logged; the listener gets no onError for them.
        override fun onPlayerError(error: PlaybackException) {
            Timber.e(error, "VideoPlayer.onPlayerError:")
            error.message?.let { message ->
                listener?.onError(message)
            }
        }
    }

    init {
        Timber.d("VideoPlayer.init: uri:${uri} cache:${cache}")
        // Default buffer sizes and thresholds are kept; only the allocator is swapped for one that
        // trims its memory.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, bufferSegmentSize))
            .build()

        // Decoder fallback lets playback try another decoder when the first one fails to
        // initialise.
        val renderersFactory =
            DefaultRenderersFactory(context).setEnableDecoderFallback(true)

        val playerBuilder = ExoPlayer.Builder(context, renderersFactory)
            .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            .setLoadControl(loadControl)

        // Only HTTPS sources are read through the cache, when one is given
        if (cache != null && uri.scheme == httpsScheme) {
            val cacheFactory = CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
            val mediaSourceFactory =
                DefaultMediaSourceFactory(context).setDataSourceFactory(cacheFactory)
            playerBuilder.setMediaSourceFactory(mediaSourceFactory)
        }

        // The media item is set but not prepared; callers must call prepare() before anything
        // plays.
        exoPlayer = playerBuilder.build()
        exoPlayer.setMediaItem(MediaItem.fromUri(uri))
        exoPlayer.addListener(playbackStateListener)
        exoPlayer.repeatMode = repeatMode
    }
}
