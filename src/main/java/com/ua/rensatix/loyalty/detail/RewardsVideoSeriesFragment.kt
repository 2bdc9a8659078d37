package com.ua.rensatix.loyalty.detail

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentRewardsVideoSeriesBinding
import com.ua.rensatix.loyalty.detail.adapter.VideoSeriesItemAdapter
import j7.b_2
import timber.log.Timber

class RewardsVideoSeriesFragment : Fragment(R.layout.fragment_rewards_video_series) {
    private val viewModel: VideoSeriesViewModel by viewModels()
    private val navArgs: RewardsVideoSeriesFragmentArgs by navArgs()
    /**
     * Read lazily because navigation arguments are only available once the fragment is attached;
     * reading them at construction would fail.
     */
    private val reward by lazy {
        navArgs.reward
    }
    private val compositeDisposable = b_2()

    val adapter = VideoSeriesItemAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view already inflated through the Fragment(layoutId) constructor instead of
        // inflating it again.
        with(FragmentRewardsVideoSeriesBinding.bind(view)) {
            NavigationUI.setupWithNavController(toolbar, findNavController())
            toolbar.title = reward.title

            Glide.with(root.context)
                .load(reward.imageUrl)
                .fallback(R.drawable.ua_logo_blue)
                .placeholder(R.drawable.ua_logo_placeholder)
                .error(R.drawable.ua_logo_red)
                .into(image)
            title.text = reward.title
            subtitle.text = reward.subTitle1
            description.text = reward.subTitle2

            recyclerView.also {
                compositeDisposable.a(adapter
                    .clicks
                    // main-thread scheduler
                    .observeOn(i7.b_2.c())
                    .subscribe({
                        // When this returns null the click is dropped and no navigation happens.
                        findSafeNavController(
                            this@RewardsVideoSeriesFragment,
                            R.id.rewards_view_series_fragment
                        )?.navigate(
                            RewardsVideoSeriesFragmentDirections.rewardsViewSeriesFragmentToRewardsVideoFragment(
                                viewModel.videoUrl(it),
                                navArgs.pageName
                            )
                        )
                    }, { Timber.e("RewardsVideoSeriesFragment.VideoSeriesItemAdapter.clicks", it) }))
                it.adapter = adapter
                it.addItemDecoration(
                    MaterialDividerItemDecoration(
                        root.context,
                        LinearLayoutManager.VERTICAL
                    ).apply {
                        // The divider is transparent, so it only adds margin_16 of vertical space
                        // between items.
                        setDividerThicknessResource(root.context, R.dimen.margin_16)
                        dividerColor = ContextCompat.getColor(root.context, R.color.transparent)
                    })
            }

            // The list is requested again each time the view is created, keyed by the reward's
            // ctaUrl.
            compositeDisposable.a(viewModel.videoSeriesItems(reward.ctaUrl)
                .z(i7.b_2.c())
                .k {
                    loadingIndicator.visibility = if (adapter.itemCount >= 0) {
                        View.VISIBLE
                    } else View.GONE
                }
                .m { loadingIndicator.visibility = View.GONE }
                .E({
                    // The adapter receives the whole list in place of its current contents.
                    adapter.submitList(it)
                }, {
                    // On failure the error is logged and a short retry toast is shown. The adapter
                    // keeps whatever list it already had.
                    Timber.e("RewardsVideoSeriesFragment.videoSeriesItems: $it")
                    Toast.makeText(
                        root.context,
                        R.string.please_try_again,
                        Toast.LENGTH_SHORT
                    ).show()
                })
            )
        }
    }
}
