package com.ua.rensatix.filtersort

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentFilterSortBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

abstract class FilterSortFragment : BottomSheetDialogFragment() {

    private val compositeDisposable = CompositeDisposable()

    protected abstract val viewModel: FilterSortViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // super may return a plain Dialog; in that case the behavior setup is skipped and the
        // dialog is returned unchanged.
        val dialog = if (bottomSheetDialog is BottomSheetDialog) bottomSheetDialog else null
        dialog?.behavior?.apply {
            // The peek height is set to the full screen height, so the sheet opens fully expanded
            // rather than stopping at its default partial height.
            peekHeight = dialog.context.resources.displayMetrics.heightPixels
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_filter_sort, container, false)

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // clear() drops the view subscriptions but leaves the container usable, so a recreated
        // view can add new ones. dispose() in onDestroy makes the container reject any later add.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val binding = FragmentFilterSortBinding.bind(view)

        val sortAdapter = SortAdapter()
        sortAdapter.sortOptionSelectionEventObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The indicator is shown before the view model is told, so it is already visible
                // when the refreshed lists come back.
                binding.loadingIndicator.isVisible = true
                viewModel.applySortOption(it)
            }, {
                Timber.e(it, "FilterSortFragment.sortAdapter.sortOptionSelectionEventObservable:")
            }, {
                Timber.w("FilterSortFragment.sortAdapter.sortOptionSelectionEventObservable:")
            })
            .also {
                compositeDisposable.add(it)
            }

        val filterAdapter = FilterAdapter()
        filterAdapter.toggleShowMoreEventObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<String> {
                override fun accept(id: String) {
                    viewModel.toggleShowMore(id)
                }
            }, {
                Timber.e(
                    it,
                    "FilterSortFragment.filterAdapter.toggleShowMoreEventObservable:"
                )
            }, {
                Timber.w("FilterSortFragment.filterAdapter.toggleShowMoreEventObservable:")
            })
            .also {
                compositeDisposable.add(it)
            }

        filterAdapter.addOrRemoveFilterEventObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Same pattern as sorting: the indicator stays up until the combined sort and
                // filter data is re-emitted.
                binding.loadingIndicator.isVisible = true
                viewModel.applyFilter(it)
            }, {
                Timber.e(
                    it,
                    "FilterSortFragment.filterAdapter.toggleShowMoreEventObservable:"
                )
            }, {
                Timber.w("FilterSortFragment.filterAdapter.toggleShowMoreEventObservable:")
            })
            .also {
                compositeDisposable.add(it)
            }

        Observable.combineLatest(
            viewModel.sortViewDataObservable,
            viewModel.filterViewDataObservable,
            { sortViewData, filterViewData -> Pair(sortViewData, filterViewData) }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { binding.loadingIndicator.isVisible = true }
            .subscribe({ pair ->
                sortAdapter.submitList(pair.first)
                filterAdapter.submitList(pair.second)
                // This is the only place that hides the indicator. The sort, filter and reset
                // handlers show it and rely on the next combined emission to hide it again. If
                // either source errors, the indicator stays visible.
                binding.loadingIndicator.isGone = true
            }, {
                Timber.e(it, "FilterSortFragment: ")
            }, {
                Timber.w("FilterSortFragment: ")
            })
            .also {
                compositeDisposable.add(it)
            }

        val adapter =
            ConcatAdapter(
                ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(false).build(),
                sortAdapter,
                filterAdapter
            )
        binding.recyclerView.apply {
            val gridLayoutManager = GridLayoutManager(binding.root.context, 4)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Colour and size cells take 1 of the 4 spans, so four of them share a row; every
                // other view type takes all 4 and fills the row. This relies on the view type
                // being the layout id, which only holds because view types are not isolated.
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.getItemViewType(position) == R.layout.item_filter_color ||
                        adapter.getItemViewType(position) == R.layout.item_filter_size
                    ) {
                        1
                    } else {
                        4
                    }
                }
            }
            layoutManager = gridLayoutManager
            setAdapter(adapter)
        }
        viewModel.totalCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.showResults.text = binding.root.context.getString(
                    R.string.show_x_results,
                    it
                )
            }, {
                Timber.e(it, "FilterSortFragment.viewModel.totalCountObservable: ")
            }, {
                Timber.w("FilterSortFragment.viewModel.totalCountObservable: ")
            })
            .also {
                compositeDisposable.add(it)
            }

        viewModel.selectedFilterCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                with(binding.reset) {
                    // A count of zero or less disables reset and drops the number from the label,
                    // for example 3 reads with a quantity of 3, while 0 reads as plain "reset
                    // all".
                    if (it > 0) {
                        isEnabled = true
                        text = resources.getString(R.string.reset_all_x_quantity, it)
                    } else {
                        isEnabled = false
                        text = resources.getString(R.string.reset_all)
                    }
                }
            }, {
                Timber.e(it, "FilterSortFragment.viewModel.selectedFilterCountObservable: ")
            }, {
                Timber.w("FilterSortFragment.viewModel.selectedFilterCountObservable: ")
            }).also {
                compositeDisposable.add(it)
            }
        binding.reset.setOnClickListener {
            binding.loadingIndicator.isVisible = true
            viewModel.reset()
        }
        binding.showResults.setOnClickListener {
            // Only closes the sheet. Filters and sort were already applied through the view model
            // when each was selected.
            dismiss()
        }
    }
}
