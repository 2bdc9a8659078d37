package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.content.Context
import android.net.Uri
import android.view.Surface

import com.google.android.exoplayer.ExoPlaybackException
import com.google.android.exoplayer.ExoPlayer
import com.google.android.exoplayer.MediaCodecSelector
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer
import com.google.android.exoplayer.TrackRenderer
import com.google.android.exoplayer.extractor.ExtractorSampleSource
import com.google.android.exoplayer.upstream.DefaultAllocator
import com.google.android.exoplayer.upstream.DefaultUriDataSource

class PdpVideoPlayer(
    private val context: Context,
    private var uri: Uri?
) : ExoPlayer.Listener{

    /**
     * 64 KiB segments times 256 give a 16 MiB total buffer for the sample source.
     */
    private val bufferSegmentSize = 64 * 1024
    private val buferSegmentCount = 256
    private var listener: VideoPlaybackListener? = null

    private var renderer: TrackRenderer? = null
    private val exoPlayer: ExoPlayer
    private var surface: Surface? = null

    interface VideoPlaybackListener {
        fun onBuffering()
        fun onPlaybackBegin()
        fun onError(error: String)
        fun onPlaybackComplete()
    }

    init {
        // One renderer slot, matching the single video renderer passed to prepare().
        exoPlayer = ExoPlayer.Factory.newInstance(1)
        exoPlayer.addListener(this)
    }

    /**
     * Builds a fresh renderer, allocator and data source on every read, so a later prepare() never
     * reuses the old renderer.
     */
    private val localRenderer: TrackRenderer
        get() {
            val allocator = DefaultAllocator(bufferSegmentSize)
            val userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.11; rv:40.0) Gecko/20100101 Firefox/40.0"
            val dataSource = DefaultUriDataSource(context, null, userAgent)
            val sampleSource = ExtractorSampleSource(
                uri,
                dataSource,
                allocator,
                bufferSegmentSize * buferSegmentCount
            )
            // 2: scale to fit with cropping
            val audioRenderer = MediaCodecVideoTrackRenderer(
                context,
                sampleSource,
                MediaCodecSelector.DEFAULT,
                2
            )
            return audioRenderer

        }

    public fun seekTo(positionMs: Long) {
        exoPlayer.seekTo(positionMs)

    }

    public fun play() {
        exoPlayer.playWhenReady = true
    }

    /**
     * Reflects the play request, not actual playback; it stays true while buffering.
     */
    public fun isPlaying(): Boolean {
        return exoPlayer.playWhenReady
    }

    public fun pause() {
        exoPlayer.playWhenReady = false
    }

    /**
     * The player cannot be reused after release; a new instance is needed to play again.
     */
    public fun release() {
        exoPlayer.release()

    }

    public fun getCurrentPosition(): Long {
        return exoPlayer.currentPosition
    }

    public fun setSurface(surface: Surface) {
        // Only a different surface instance is forwarded, so resending the same surface has no
        // effect.
        if (this.surface !== surface) {

            this.surface = surface

            // 1: set-surface message for the video renderer
            val current = renderer
            if (current != null) {
                exoPlayer.sendMessage(
                    current,
                    1, surface
                )
            }
        }

    }

    public fun prepare() {
        this.renderer = localRenderer
        exoPlayer.prepare(renderer)
        surface?.let { exoPlayer.sendMessage(renderer, 1, it) }

    }

    public fun setListener(listener: VideoPlaybackListener) {
        this.listener = listener
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        val errorString = error.message
        // Errors without a message are not passed to the listener.
        if (errorString != null) {
            listener?.onError(errorString)

        }

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            ExoPlayer.STATE_BUFFERING -> listener?.onBuffering()
            // Ready while paused is not reported as playback start; only ready with playWhenReady
            // set is.
            ExoPlayer.STATE_READY -> if (playWhenReady) listener?.onPlaybackBegin()
            ExoPlayer.STATE_ENDED -> listener?.onPlaybackComplete()
        }

    }

    override fun onPlayWhenReadyCommitted() {

    }


}
