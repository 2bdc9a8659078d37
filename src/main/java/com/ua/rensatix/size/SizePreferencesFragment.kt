package com.ua.rensatix.size

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Screen listing preferred-size groups and their preferences. Every subscription made here goes
 * into one CompositeDisposable that is cleared in onDestroyView and disposed in onDestroy.
 */
class SizePreferencesFragment : Fragment(R.layout.fragment_size_preferences) {

    private val navArgs by navArgs<SizePreferencesFragmentArgs>()

    private val viewModel: SizePreferencesViewModel by viewModels()

    private val compositeSubscription = CompositeDisposable()

    private var errorGroup: Group? = null
    private var dataGroup: Group? = null
    private var loadingIndicator: LoadingIndicatorView? = null
    private var sizeGroup: RecyclerView? = null
    private var sizePreferencesRecyclerView: RecyclerView? = null

    var sizePreferencesGroupAdapter: SizePreferencesGroupAdapter? = null

    private var argumentGroupApplied = false

    /**
     * Disposing here rather than in onDestroyView means a CompositeDisposable that is disposed
     * cannot take new subscriptions, so this fragment's view must not be recreated after destroy.
     */
    override fun onDestroy() {
        compositeSubscription.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        sizeGroup?.adapter = null
        sizePreferencesRecyclerView?.adapter = null
        compositeSubscription.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar)?.setupWithNavController(findNavController())

        errorGroup = view.findViewById(R.id.error_group)
        dataGroup = view.findViewById(R.id.data_group)
        sizeGroup = view.findViewById(R.id.size_group)

        // The layout animation is set once here so that later scheduleLayoutAnimation calls replay
        // the fade on the preferences list.
        sizePreferencesRecyclerView = view.findViewById<RecyclerView>(R.id.size_preferences_recyclerview)?.let { recyclerView ->

            recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                recyclerView.context,
                R.anim.recycler_view_fade
            )

            recyclerView
        }

        loadingIndicator = view.findViewById(R.id.loading_indicator)

        // The group adapter is built only when the size_group list exists; if it is absent, the
        // adapter stays null and the preselection below does nothing.
        sizeGroup?.let { rv ->
            sizePreferencesGroupAdapter = SizePreferencesGroupAdapter(
                viewModel.preferredSizeSelectionsObservable,
                viewModel.selectedIndex
            ).apply {
                // Selection events are moved to the main thread because they touch the view model
                // and replay the list animation.
                compositeSubscription.add(
                    selectionChangedObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { selectedIndex ->

                                Timber.d("SizePreferencesFragment.sizePreferencesGroupAdapter.selectionChangedObservable: $selectedIndex")

                                viewModel.updateSelection(selectedIndex)
                                // Replays the fade so the preferences list visibly refreshes for
                                // the newly selected group.
                                sizePreferencesRecyclerView?.scheduleLayoutAnimation()
                            },
                            { error ->
                                Timber.e(
                                    error,
                                    "SizePreferencesFragment.sizePreferencesGroupAdapter.selectionChangedObservable"
                                )

                                showErrorGroup()
                            }
                        )
                )
            }

            // The adapter is attached after its subscription is added, so no selection emitted by
            // it is missed.
            rv.adapter = sizePreferencesGroupAdapter
        }

        sizePreferencesRecyclerView?.let { rv ->
            val sizePreferencesAdapter =
                SizePreferencesAdapter(viewModel.preferredSizeViewDataObservable).apply {
                    // Clicks are handled on the main thread because navigation must run there.
                    compositeSubscription.add(
                        preferenceClickedObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { viewData ->
                                    Timber.d("SizePreferencesFragment.SizePreferencesAdapter.preferenceClickedObservable:$viewData")

                                    // Navigate only while this screen is still the current destination
                                    findNavController().takeIf { it.currentDestination?.id == R.id.size_preferences }?.navigate(
                                        SizePreferencesFragmentDirections.sizePreferencesToSelections(
                                            viewData.title,
                                            viewData
                                        )
                                    )
                                },
                                { error ->
                                    Timber.e(
                                        error,
                                        "SizePreferencesFragment.SizePreferencesAdapter.preferenceClickedObservable"
                                    )

                                    showErrorGroup()
                                }
                            )
                    )
                }

            rv.adapter = sizePreferencesAdapter
        }

        compositeSubscription.add(
            viewModel.preferredSizeViewDataObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data ->

                        Timber.d("SizePreferencesFragment.preferredSizeViewDataObservable: ${data.isNotEmpty()}")

                        // An empty list hides both lists but still clears the loading and error
                        // states, leaving neither data nor error shown.
                        dataGroup?.visible()
                        sizeGroup?.visible(data.isNotEmpty())
                        sizePreferencesRecyclerView?.visible(data.isNotEmpty())
                        loadingIndicator?.visible(false)
                        errorGroup?.visible(false)
                    },
                    { error ->
                        Timber.e(error, "SizePreferencesFragment.preferredSizeViewDataObservable")

                        showErrorGroup()
                    }
                )
        )

        // Errors reported as values by the view model and failures of the stream itself both end
        // in the error state.
        compositeSubscription.add(
            viewModel.viewDataErrorObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { error ->

                        showErrorGroup()

                        Timber.d("SizePreferencesFragment.viewDataErrorObservable:$error")
                    },
                    { error ->
                        Timber.e(error, "SizePreferencesFragment.viewDataErrorObservable")

                        showErrorGroup()
                    }
                )
        )

        // Preselect the group passed in the navigation arguments once the selections are available
        navArgs.preferenceGroup?.takeIf { !argumentGroupApplied }?.let { group ->
            compositeSubscription.add(
                viewModel.preferredSizeSelectionsObservable
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { selections ->
                            Timber.d("SizePreferencesViewModel.preferredSizeSelectionsObservable: $group")

                            // Only the first selections emission is used, so a later emission
                            // never overrides what the user picked.
                            sizePreferencesGroupAdapter?.setSelection(group)
                            argumentGroupApplied = true
                        },
                        { error ->
                            Timber.e(
                                error,
                                "SizePreferencesViewModel.preferredSizeSelectionsObservable: $group"
                            )
                        },
                        {
                            // The stream completed without emitting, so the group from the
                            // arguments is never preselected.
                            Timber.w("SizePreferencesFragment.preferredSizeSelectionsObservable: $group")
                        }
                    )
            )
        }
    }

    /**
     * The error state hides the data and the spinner and leaves the individual list visibility
     * untouched.
     */
    private fun showErrorGroup() {
        dataGroup?.visible(false)
        loadingIndicator?.visible(false)
        errorGroup?.visible()
    }
}
