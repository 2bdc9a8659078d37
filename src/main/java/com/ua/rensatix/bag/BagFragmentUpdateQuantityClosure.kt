package com.ua.rensatix.bag

import android.view.View
import com.ua.rensatix.databinding.FragmentBagBinding
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the loading indicator when the quantity update is subscribed to.
 */
internal class BagFragmentUpdateQuantityClosure(
    private val binding: FragmentBagBinding
) : Consumer<Disposable> {

  /**
   * The subscription value is ignored; only the act of subscribing shows the indicator.
   */
  override fun accept(it: Disposable) {
    binding.loadingIndicator.visibility = View.VISIBLE
  }
}
