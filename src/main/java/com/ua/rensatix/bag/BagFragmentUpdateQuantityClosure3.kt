package com.ua.rensatix.bag

import android.view.View
import android.widget.Toast
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentBagBinding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Handles a failed quantity update: logs it, hides the loading indicator,
 * shows an error toast and refreshes the affected item.
 */
internal class BagFragmentUpdateQuantityClosure3(
    private val itemId: String,
    private val binding: FragmentBagBinding,
    private val fragment: BagFragment,
    private val position: Int
) : Consumer<Throwable> {

  /**
   * The item's position is captured at construction, so if the list changed meanwhile the refresh
   * may target a different row; the toast is given a possibly null context if the fragment is
   * detached.
   */
  override fun accept(it: Throwable) {
    Timber.e(it, "BagFragment.updateQuantity: $itemId")
    binding.loadingIndicator.visibility = View.GONE
    Toast.makeText(fragment.context, R.string.oops_something_went_wrong, Toast.LENGTH_SHORT).show()
    binding.cartRecyclerview.adapter?.notifyItemChanged(position)
  }
}
