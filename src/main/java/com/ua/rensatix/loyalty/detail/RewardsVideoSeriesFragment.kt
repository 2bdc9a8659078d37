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
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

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
    private val compositeDisposable = CompositeDisposable()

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
                compositeDisposable.add(adapter
                    .clicks
                    // main-thread scheduler
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // When this returns null the click is dropped and no navigation happens.
                        findSafeNavController(R.id.rewards_view_series_fragment)?.navigate(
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
            compositeDisposable.add(viewModel.videoSeriesItems(reward.ctaUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingIndicator.visibility = if (adapter.itemCount >= 0) {
                        View.VISIBLE
                    } else View.GONE
                }
                .doFinally { loadingIndicator.visibility = View.GONE }
                .subscribe({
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

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
