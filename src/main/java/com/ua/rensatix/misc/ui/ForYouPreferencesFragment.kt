package com.ua.rensatix.misc.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.window.layout.WindowMetricsCalculator
import com.ua.rensatix.R
import com.ua.rensatix.common.GridLayoutManagerSpanLookup
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentForYouPreferencesBinding
import recipe.models.ImageContext
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.math.ceil
import timber.log.Timber

class ForYouPreferencesFragment : Fragment(R.layout.fragment_for_you_preferences) {

    /**
     * Lazy so the window is measured only on first use, once the fragment is attached; the height
     * is the quarter-window image width minus 24dp padding, e.g. a 1080px window gives 270 minus
     * the padding. With no activity or unknown width it falls back to 0.
     */
    private val imageHeight: Int by lazy {
        activity?.let { activity ->
            activity.forYouPreferenceImageContext()?.let {
                it.width.toInt() - activity.resources.getDimension(R.dimen.padding_24).toInt()
            } ?: 0
        } ?: 0
    }

    /**
     * The view model factory reads imageHeight, so the first viewModel access is what triggers the
     * window measurement.
     */
    private val viewModel: ForYouPreferencesViewModel by viewModels { ForYouPreferencesViewModel.Factory(imageHeight) }

    private val compositeDisposable = CompositeDisposable()

    private val analyticsManager: AnalyticsManagerImpl =
        ShopApplication.applicationInstance.component().provideAnalyticsManager()

    // Square image a quarter of the current window width, or null when the width is unknown.
    private fun Activity.forYouPreferenceImageContext(): ImageContext? {
        // Measures the window rather than the display, so split-screen and multi-window sizes are
        // respected.
        val width = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds.width()
        return if (width > 0) {
            // Rounds up, so a 1081px window gives 271 rather than 270.25, keeping the image from
            // falling short of a quarter.
            val imageSize = ceil(width * 0.25f)
            ImageContext(imageSize, imageSize)
        } else {
            null
        }
    }

    override fun onDestroyView() {
        // Disposes every subscription made in onViewCreated so no callback touches a destroyed
        // view's binding; they are created again if the view is recreated.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentForYouPreferencesBinding.bind(view)
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        // Four spans across, matching the quarter-width images; the span for each position is
        // looked up from the adapter's item view type, or 0 before an adapter is set.
        binding.recyclerView.layoutManager = GridLayoutManagerSpanLookup(view.context, 4) { position ->
            binding.recyclerView.adapter?.getItemViewType(position) ?: 0
        }

        val adapter = ForYouPreferencesAdapter().apply {
            compositeDisposable.add(
                viewModel.forYouPreferencesObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.d("ForYouPreferencesFragment.forYouPreferencesObservable: $it ")
                            Timber.d("ForYouPreferencesFragment.forYouPreferencesObservable: ${it.size} ")
                            submitList(it)
                        },
                        {
                            Timber.e(it, "ForYouPreferencesFragment.forYouPreferencesObservable:")
                        })
            )

            compositeDisposable.add(
                itemClickedObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.d("ForYouPreferencesFragment.onViewCreated.itemClickedObservable: ")
                            // The cast throws a ClassCastException if the adapter emits any item
                            // type other than PreferenceOption.
                            viewModel.updateUserPreferenceSelections(it as ForYouPreferencesAdapter.PreferenceItem.PreferenceOption)
                        },
                        {
                            Timber.e(it, "ForYouPreferencesFragment.onViewCreated.itemClickedObservable: ")
                        }
                    )
            )
        }

        binding.recyclerView.adapter = adapter

        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.for_you_preferences_save -> {
                    compositeDisposable.add(
                        viewModel.saveForYouPreferences()
                            // show the loading indicator once saving starts
                            .doOnSubscribe { binding.loadingIndicator.visibility = View.VISIBLE }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    Timber.d("ForYouPreferencesFragment.onViewCreated.saveForYouPreferences: ")
                                    binding.loadingIndicator.visibility = View.GONE
                                    // Pops only while this destination is current, so a late save
                                    // result after navigating away does not pop an unrelated
                                    // screen.
                                    findSafeNavController(R.id.for_you_preferences)?.popBackStack()
                                },
                                { throwable ->
                                    Timber.e(
                                        throwable,
                                        "ForYouPreferencesFragment.onViewCreated.saveForYouPreferences: "
                                    )
                                    binding.loadingIndicator.visibility = View.GONE
                                    // The activity may be gone by the time the save fails; then no
                                    // dialog is shown.
                                    activity?.let {
                                        AlertDialog.Builder(it, R.style.AlertDialogTheme)
                                            .setTitle(R.string.for_you_settings_error_title)
                                            .setMessage(R.string.for_you_settings_update_error_message)
                                            .setPositiveButton(com.ua.zenvenix.ecomm.components.R.string.armour_dialog_ok, null)
                                            .show()
                                    }
                                }
                            )
                    )
                    // Marks the save item as handled; other menu items fall through to the default
                    // handling.
                    true
                }
                else -> false
            }
        }

        analyticsManager.exploreSettingsViewed()
    }
}
