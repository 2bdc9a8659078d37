package com.ua.rensatix.bag

import android.view.View
import com.ua.rensatix.databinding.FragmentBagBinding
import j7.c_2
import k7.g

/**
 * Shows the loading indicator when the quantity update is subscribed to.
 */
internal class BagFragmentUpdateQuantityClosure(
    private val binding: FragmentBagBinding
) : g<c_2> {

  /**
   * The subscription value is ignored; only the act of subscribing shows the indicator.
   */
  override fun accept(it: c_2) {
    binding.loadingIndicator.visibility = View.VISIBLE
  }
}
