package com.ua.rensatix.review

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentReviewSizeSelectionDialogBinding
import com.ua.rensatix.review.adapters.ReviewSizeSelectionAdapter
import com.ua.rensatix.review.viewmodels.ReviewSizeSelectionViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class SizeSelectionFragment : BottomSheetDialogFragment() {
    private val safeArgs: SizeSelectionFragmentArgs by navArgs()

    /**
     * The factory reads navigation arguments, so the view model must first be touched after the
     * fragment has its arguments; initialSize seeds the selection and may be null.
     */
    private val sizeViewModel: ReviewSizeSelectionViewModel by viewModels {
        ReviewSizeSelectionViewModel.Factory(
            initialSizeSelection = safeArgs.initialSize,
            sizeList = safeArgs.sizeList.toList()
        )
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Expanding at creation opens the sheet at full height instead of the collapsed peek height,
     * so the whole size list shows without a drag.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            (it as? BottomSheetDialog)?.behavior?.state =
                BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_review_size_selection_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bind = FragmentReviewSizeSelectionDialogBinding.bind(view)
        val sizeSelections = bind.sizeSelections
        val adapter = ReviewSizeSelectionAdapter()

        // Both subscriptions are added to compositeDisposable, which is cleared in
        // onDestroyView, so they live only as long as this view.
        sizeViewModel.sizeViewDataListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("SizeSelectionFragment.onViewCreated: $it")
                    adapter.submitList(it)
                },
                {
                    Timber.e(it, "SizeSelectionFragment.onViewCreated: ")
                },
                {
                    Timber.w("SizeSelectionFragment.onViewCreated: ")
                },
                compositeDisposable
            )

        adapter.onClickObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("SizeSelectionFragment.onViewCreated: $it")
                    // Tapping a size only updates the view model; nothing is returned until save
                    // is pressed.
                    sizeViewModel.selectedSize = it
                },
                {
                    Timber.e(it, "SizeSelectionFragment.onViewCreated: ")
                },
                {
                    Timber.w("SizeSelectionFragment.onViewCreated: ")
                },
                compositeDisposable
            )
        sizeSelections.adapter = adapter

        bind.clear.setOnClickListener {
            // Clear sets the selection to null, and save then hands back null under "SIZE_KEY".
            sizeViewModel.selectedSize = null
        }

        // The result goes to the previous back stack entry, which must read "SIZE_KEY" from its
        // savedStateHandle; if the nav controller or entry is missing, no result is sent but the
        // sheet still closes.
        bind.save.setOnClickListener {
            // Hand the chosen size back to the previous destination
            findSafeNavController(R.id.review_size_selection)
                ?.previousBackStackEntry
                ?.savedStateHandle
                ?.set("SIZE_KEY", sizeViewModel.selectedSize)

            dismiss()
        }
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
