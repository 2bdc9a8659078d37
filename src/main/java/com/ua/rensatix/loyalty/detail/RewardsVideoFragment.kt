package com.ua.rensatix.loyalty.detail

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.ua.zenvenix.ecomm.components.product.detail.ui.VideoPlayer
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.VideoRedemption
import com.ua.rensatix.databinding.FragmentRewardsVideoBinding
import com.ua.rensatix.loyalty.detail.viewmodel.RewardsVideoViewModel
import timber.log.Timber

class RewardsVideoFragment : Fragment(R.layout.fragment_rewards_video) {
    
    private val args: RewardsVideoFragmentArgs by navArgs()
    private val rewardDetailViewModel: RewardsVideoViewModel by viewModels()
    private var binding: FragmentRewardsVideoBinding? = null
    private var videoPlayer: VideoPlayer? = null
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("RewardsVideoFragment.onViewCreated: args:$args")
        
        val binding = FragmentRewardsVideoBinding.bind(view)
        
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())
        videoPlayer = VideoPlayer(
            view.context,
            Uri.parse(args.url),
            rewardDetailViewModel.videoCache,
        ).also { player ->
            player.setStyledPlayerView(binding.playerView)
            // Prepared here but played only in onResume, so playback starts once the fragment is
            // visible.
            player.prepare()
        }
        
        // Stored only after setup succeeds, so onDestroyView sees null if VideoPlayer construction
        // threw.
        this.binding = binding
    }
    
    override fun onDestroyView() {
        // Detach the player from the view before releasing it, so the view being destroyed never
        // holds a released player.
        binding?.playerView?.player = null
        binding = null
        videoPlayer?.release()
        videoPlayer = null
        super.onDestroyView()
    }
    
    /**
     * Pause before the fragment leaves the foreground so playback stops when the screen is hidden;
     * onResume restarts it.
     */
    override fun onPause() {
        videoPlayer?.pause()
        super.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        // The event is logged on every resume while a player exists, so returning to the screen
        // counts as another view.
        videoPlayer?.let { player ->
            player.play()
            AnalyticEvent.logEvent(
                VideoRedemption(
                    args.pageName
                )
            )
        }
    }
}
