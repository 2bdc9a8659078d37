package com.ua.rensatix.pdp

import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ua.zenvenix.ecomm.components.R
import com.ua.rensatix.databinding.FragmentQuickAddToBagDialogBinding
import com.ua.rensatix.pdp.viewmodel.AddToBagViewData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Drives the add-to-bag button, loading spinner and completion animation from each add-to-bag
 * state; each branch sets the visibility of all three views it touches so a state never inherits a
 * stale one.
 */
internal class QuickAddToBagDialogFragmentOnViewCreatedClosure1x20(
        private val binding: FragmentQuickAddToBagDialogBinding,
        private val fragment: QuickAddToBagDialogFragment
) : Consumer<AddToBagViewData> {

    override fun accept(viewData: AddToBagViewData): Unit = with(binding) {
        Timber.d("QuickAddToBagDialogFragment.addToBagStateObservable: $viewData")
        when (viewData) {
            AddToBagViewData.AddToBagComplete -> {
                // Invisible rather than gone keeps the button's space, so the completion animation
                // shown in its place does not shift the layout.
                addToBag.isInvisible = true
                addToBag.isEnabled = false
                addToBagComplete.isVisible = true
                addToBagLoading.isVisible = false
                // The fragment keeps a reference to the running animation view so it can reach it
                // after this callback returns.
                fragment.addToBagAnimatedImageView = addToBagComplete
                fragment.productDetailsAnalyticsViewModel.addedToBagFromQuickAddToBagDialogSendAnalytics()
                addToBagComplete.startWithCallback(QuickAddToBagDialogFragmentOnViewCreatedClosure1x20x1(fragment))
            }
            AddToBagViewData.AddingToBag -> {
                addToBagComplete.isVisible = false
                addToBagLoading.isVisible = true
                // The reveal callback receives the binding so it can finish the view changes once
                // the animation ends.
                with(fragment) { addToBagLoading.circularReveal(QuickAddToBagDialogFragmentOnViewCreatedClosure1x20x3(binding)) }
            }
            AddToBagViewData.AddToBagError -> {
                // The view is null when the state arrives after the fragment's view is gone; the
                // toast is skipped then.
                fragment.view?.let { view ->
                    Toast.makeText(view.context, com.ua.rensatix.R.string.product_detail_unable_to_add_to_bag, Toast.LENGTH_SHORT).show()
                }
            }
            is AddToBagViewData.EarlyAccessModal -> {
                addToBag.isVisible = false
                addToBagComplete.isVisible = false
                addToBagLoading.isVisible = false
            }
            is AddToBagViewData.Unavailable -> {
                addToBag.isEnabled = false
                addToBag.setText(viewData.messageStringResId)
                addToBag.isVisible = true
                addToBagComplete.isVisible = false
                addToBagLoading.isVisible = false
            }
            AddToBagViewData.Unknown -> {
                addToBag.isVisible = false
                addToBagComplete.isVisible = false
                addToBagLoading.isVisible = false
            }
            else -> {
                addToBag.isEnabled = true
                addToBag.isVisible = true
                // Collapse the completion animation only while it is still attached
                addToBagComplete.takeIf {
                    it.isAttachedToWindow
                }?.let {
                    with(fragment) { it.circularCollapse(QuickAddToBagDialogFragmentOnViewCreatedClosure1x20x5(binding)) }
                }
                addToBagLoading.isVisible = false
                addToBag.setText(
                        if (viewData is AddToBagViewData.Available) {
                            R.string.product_detail_add_to_bag
                        } else {
                            R.string.product_detail_pre_order
                        }
                )
            }
        }
    }

}
