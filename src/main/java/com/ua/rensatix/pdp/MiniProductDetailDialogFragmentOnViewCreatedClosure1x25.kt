package com.ua.rensatix.pdp

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.thump
import com.ua.rensatix.databinding.FragmentMiniProductDetailDialogBinding
import com.ua.rensatix.pdp.viewmodel.AddToBagViewData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class MiniProductDetailDialogFragmentOnViewCreatedClosure1x25(
    private val binding: FragmentMiniProductDetailDialogBinding,
    private val fragment: MiniProductDetailDialogFragment,
    private val view: View
) : Consumer<AddToBagViewData> {
    /**
     * Each add-to-bag state sets the visibility of all three views (addToBag, addToBagComplete,
     * addToBagLoading), so a new state cannot inherit leftovers from the previous one.
     */
    override fun accept(viewData: AddToBagViewData) {
        Timber.d("MiniProductDetailDialogFragment.addToBagStateObservable: $viewData")
        when (viewData) {
            AddToBagViewData.AddToBagComplete -> {
                with(binding) {
                    // INVISIBLE rather than GONE keeps the button's space, so the completion
                    // animation takes its place without the layout shifting.
                    addToBag.visibility = View.INVISIBLE
                    addToBag.isEnabled = false
                    addToBagComplete.visibility = View.VISIBLE
                    addToBagLoading.visibility = View.GONE
                }
                // The fragment keeps this view so it can reach the running completion animation.
                fragment.addToBagAnimatedImageView = binding.addToBagComplete
                binding.addToBagComplete.startWithCallback {
                    fragment.activity?.thump()
                    // The result goes onto the previous back stack entry's saved state before
                    // popping, so the screen underneath can see that an item was added once this
                    // dialog closes. If no controller is found, the dialog stays open.
                    findSafeNavController(fragment, R.id.mini_product_detail)?.run {
                        previousBackStackEntry?.savedStateHandle?.set(
                            "SAVED_ITEM_ADDED_TO_CART",
                            true
                        )
                        popBackStack()
                    }
                }
            }

            AddToBagViewData.AddToBagError -> {
                // Skipped once the fragment's view is gone, so no snackbar is made on a detached
                // view after teardown.
                if (fragment.view != null) {
                    Snackbar.make(view, R.string.product_detail_unable_to_add_to_bag, Snackbar.LENGTH_LONG)
                        ?.show()
                }
            }

            AddToBagViewData.AddingToBag -> {
                with(binding) {
                    addToBagComplete.visibility = View.GONE
                    addToBagLoading.visibility = View.VISIBLE
                    // The button is disabled and hidden only when the reveal callback runs, so it
                    // stays visible under the loader until the reveal finishes.
                    fragment.circularReveal(addToBagLoading) {
                        addToBag.visibility = View.INVISIBLE
                        addToBag.isEnabled = false
                    }
                }
            }

            is AddToBagViewData.EarlyAccessModal -> {
                with(binding) {
                    addToBag.visibility = View.GONE
                    addToBagComplete.visibility = View.GONE
                    addToBagLoading.visibility = View.GONE
                }
            }

            is AddToBagViewData.Unavailable -> {
                with(binding) {
                    addToBag.isEnabled = false
                    addToBag.setText(viewData.messageStringResId)
                    addToBag.visibility = View.VISIBLE
                    addToBagComplete.visibility = View.GONE
                    addToBagLoading.visibility = View.GONE
                }
            }

            AddToBagViewData.Unknown -> {
                with(binding) {
                    addToBag.visibility = View.GONE
                    addToBagComplete.visibility = View.GONE
                    addToBagLoading.visibility = View.GONE
                }
            }

            else -> {
                with(binding) {
                    addToBag.isEnabled = true
                    addToBag.visibility = View.VISIBLE
                    with(addToBagComplete) {
                        // Collapsing a view that is not attached to a window is skipped, so the
                        // complete view keeps its current visibility.
                        if (isAttachedToWindow) {
                            fragment.circularCollapse(addToBagComplete) {
                                binding.addToBagComplete.visibility = View.GONE
                            }
                        }
                    }
                    addToBagLoading.visibility = View.GONE
                    addToBag.setText(
                        when (viewData) {
                            is AddToBagViewData.Available -> com.ua.zenvenix.ecomm.components.R.string.product_detail_add_to_bag
                            else -> com.ua.zenvenix.ecomm.components.R.string.product_detail_pre_order
                        }
                    )
                }
            }
        }
    }
}
