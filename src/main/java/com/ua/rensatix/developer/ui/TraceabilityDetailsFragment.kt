package com.ua.rensatix.developer.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.addMenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentTraceabilityDetailsBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class TraceabilityDetailsFragment :
    Fragment(R.layout.fragment_traceability_details), MenuProvider {

    private val viewModel: TraceabilityDetailsViewModel by viewModels()
    private val traceAdapter = TraceabilityDetailsAdapter()

    private val compositeDisposable = CompositeDisposable()

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.product_detail_menu, menu)
    }

    /**
     * Returning false for other items leaves them to other handlers, such as toolbar navigation.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.share -> {
            viewModel.shareTraceData()
            true
        }
        else -> false
    }

    override fun onDestroy() {
        Timber.d("TraceabilityDetailsFragment.onDestroy:")
        // Disposing rather than clearing makes the composite reject any later add, so this must
        // only run once no further view can be created.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        Timber.d("TraceabilityDetailsFragment.onDestroyView:")
        // The view's subscriptions are disposed here, yet the composite itself is not disposed, so
        // a view recreated from the back stack can add its own subscriptions again in
        // onViewCreated.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentTraceabilityDetailsBinding.bind(view)

        binding.traceabilityToolbar.apply {
            setupWithNavController(findNavController())
            // Tying the menu provider to the view lifecycle removes it with the view, so it is not
            // registered twice when the view is recreated.
            addMenuProvider(this@TraceabilityDetailsFragment, viewLifecycleOwner)
            menu.apply {
                findItem(R.id.share)?.isVisible = true
            }
        }

        binding.traceabilityRecycler.apply {
            adapter = traceAdapter

            // The divider is drawn between rows only, not below the last one.
            addItemDecoration(
                MaterialDividerItemDecoration(
                    binding.root.context,
                    RecyclerView.VERTICAL
                ).apply {
                    isLastItemDecorated = false
                    setDividerThicknessResource(
                        binding.root.context,
                        R.dimen.separator_line
                    )
                    dividerColor =
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.quarternary_background
                        )
                }
            )
        }

        // Both streams are subscribed per view, so their callbacks only run while the view and its
        // binding exist. The error handler only logs, so after an error the list stops updating
        // until the view is recreated.
        val traceabilityDisposable =
            viewModel
                .traceabilityDataObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { traceabilityData ->
                        Timber.d("TraceabilityDetailsFragment.traceabilityDataObservable: $traceabilityData")
                        // submitList lets the adapter diff against the previous list instead of
                        // rebinding every row.
                        traceAdapter.submitList(traceabilityData)
                    },
                    { throwable ->
                        Timber.e(
                            throwable,
                            "TraceabilityDetailsFragment.traceabilityDataObservable: "
                        )
                    }
                )
        compositeDisposable.add(traceabilityDisposable)

        val shareDisposable =
            viewModel
                .shareTraceDataObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { traceabilityDataString ->
                        Timber.d("TraceabilityDetailsFragment.shareTraceDataObservable: $traceabilityDataString")
                        // The chooser wraps a plain-text send of the shared string, and the check
                        // below avoids an exception when no activity can handle it.
                        val shareIntent = ShareCompat.IntentBuilder(binding.root.context)
                            .setType("text/plain")
                            .setText(traceabilityDataString)
                            .createChooserIntent()

                        // Only start the chooser if some activity can handle it
                        if (shareIntent.resolveActivity(binding.root.context.packageManager) !=
                            null
                        ) {
                            startActivity(shareIntent)
                        }
                    },
                    { throwable ->
                        Timber.e(
                            throwable,
                            "TraceabilityDetailsFragment.shareTraceDataObservable: "
                        )
                    }
                )
        compositeDisposable.add(shareDisposable)
    }
}
