package com.ua.rensatix.foryou.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.cache.Cache
import com.ua.zenvenix.ecomm.components.product.detail.ui.VideoPlayer
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentVideoPlayerDialogBinding

class VideoPlayerDialogFragment(
    private val cache: Cache = ShopApplication.applicationInstance.component().provideVideoCache(),
) : DialogFragment() {
    private val navArgs by navArgs<VideoPlayerDialogFragmentArgs>()
    private val analyticsViewModel: ForYouAnalyticsViewmodel by viewModels()
    private var binding: FragmentVideoPlayerDialogBinding? = null
    private var videoPlayer: VideoPlayer? = null
    private var isPlaybackPaused: Boolean = false
    /**
     * Reports a restart only after a pause has been seen, so the first play does not count as a
     * restart.
     */
    private val videoAnalyticsListener = object : VideoPlayer.VideoAnalyticsListener {
        override fun pauseEvent() {
            analyticsViewModel.trackBiteSizeVideoModulePaused()
            // Never reset to false, so every later play after the first pause is tracked as a
            // restart.
            isPlaybackPaused = true
        }

        override fun playEvent() {
            if (isPlaybackPaused) {
                analyticsViewModel.trackBiteSizeVideoModuleRestarted()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.VideoPlayerDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentVideoPlayerDialogBinding.inflate(inflater, container, false).root
    }

    /**
     * Detaches the view from the player before releasing it, and clears the listener so no
     * analytics fire after the view is gone.
     */
    override fun onDestroyView() {
        binding?.styledPlayerView?.setPlayer(null)
        binding = null
        videoPlayer?.setAnalyticsListener(null)
        videoPlayer?.release()
        videoPlayer = null
        super.onDestroyView()
    }

    /**
     * Pauses when the dialog leaves the screen; the player stays alive until onDestroyView
     * releases it.
     */
    override fun onStop() {
        videoPlayer?.pause()
        super.onStop()
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentVideoPlayerDialogBinding.bind(view)
        this.binding = binding
        binding.backButton.setOnClickListener {
            // Navigates up and tracks the close only when a controller for this dialog is found.
            findSafeNavController(R.id.video_player_dialog)?.let {
                it.navigateUp()
                analyticsViewModel.trackBiteSizeVideoModulePlayerClosed()
            }
        }
        val videoPlayerContext = binding.root.context
        // When loop is true, REPEAT_MODE_ONE is passed, so the video repeats itself.
        videoPlayer = VideoPlayer(
            context = videoPlayerContext,
            uri = Uri.parse(navArgs.content.video.url),
            cache = cache,
            repeatMode = if (navArgs.content.video.loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF,
        ).apply {
            // Mute sets volume to 0f, otherwise 100f.
            setVolume(if (navArgs.content.video.mute) 0f else 100f)
            prepare()
            play()
            // Seeks to the passed timestamp after play() has started, so playback resumes from
            // where the user left it.
            seekTo(navArgs.timestamp)
            setStyledPlayerView(binding.styledPlayerView)
            // Attached last, so the calls above raise no pause or play events.
            setAnalyticsListener(videoAnalyticsListener)
        }
    }
}
